/*
 * onResult first tells the connector that the request is answered, so it can unbind once nothing
 * else is pending. It then completes source with a ReviewInfo built from the bundle.
 */
package review;

import android.app.PendingIntent;
import android.os.Bundle;

import internal.CallbackStub;
import tasks.TaskSource;

/**
 * Receives the review service's answer and completes the review request's task with it.
 */
public final class ReviewCallback extends CallbackStub {
    public final ReviewSession session;
    public final TaskSource source;

    public ReviewCallback(ReviewSession session, TaskSource source) {
        this.session = session;
        this.source = source;
        // Replacing the base descriptor makes onTransact's enforceInterface accept only the review
        // callback token.
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    @Override
    public final void onResult(Bundle bundle) {
        session.serviceClient.finish(source);
        ReviewSession.LOGGER.log(4, "onGetLaunchReviewFlowInfo", new Object[0]);
        source.setResult(new ReviewInfo((PendingIntent) bundle.getParcelable("confirmation_intent"), bundle.getBoolean("is_review_no_op")));
    }
}
