package review;

import android.app.Activity;
import android.content.Intent;
import android.os.ResultReceiver;

/**
 * Shows the store's review dialog for a review request's answer.
 */
public final class ReviewClient {
    public final ReviewSession session;

    public ReviewClient(ReviewSession session) {
        this.session = session;
    }

    /** The store's dialog opens in its wrapper activity; a no-op answer shows nothing. */
    public final void launchReviewFlow(Activity activity, ReviewInfo info) {
        if (info.noOp) {
            return;
        }
        // With the activity as package context, the wrapper class is looked up in this app's own
        // package.
        Intent intent = new Intent().setClassName(activity, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        intent.putExtra("confirmation_intent", info.pendingIntent);
        // The wrapper receives the activity's system UI visibility flags so its window can match
        // them.
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        // The wrapper reports the dialog's end here; the app does not wait for it.
        intent.putExtra("result_receiver", new ResultReceiver(null));
        activity.startActivity(intent);
    }
}
