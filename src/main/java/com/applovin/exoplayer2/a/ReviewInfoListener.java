package com.applovin.exoplayer2.a;

import android.app.Activity;

import review.ReviewClient;
import review.ReviewInfo;
import w2.OnCompleteListener;
import w2.Task;

/**
 * A task completion listener chosen by mode; target is the activity, argument the review client.
 */
public final class ReviewInfoListener implements OnCompleteListener {
    public final int mode;
    public final Object target;
    public final Object argument;

    /**
     * Argument order is target, argument, then mode.
     */
    public ReviewInfoListener(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onComplete(Task task) {
        // Only mode 2 acts; any other mode ignores the task.
        switch (this.mode) {
            case 2:
                // The review request: on success, the store's review dialog is shown over target.
                if (task.isSuccessful()) {
                    ((ReviewClient) this.argument).launchReviewFlow((Activity) this.target, (ReviewInfo) task.getResult());
                }
                // A failed task leaves the review flow unshown.
                return;
        }
    }
}
