package com.applovin.exoplayer2.a;

import android.app.Activity;

import review.ReviewClient;
import review.ReviewInfo;
import w2.a_2;
import w2.q_2;

/**
 * A task completion listener chosen by c; d and e are its arguments.
 */
public final class n_2 implements a_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public n_2(Object obj, Object obj2, int i) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override
    public final void c(q_2 task) {
        switch (this.c) {
            case 2:
                // The review request: on success, the store's review dialog is shown over d.
                if (task.isSuccessful()) {
                    ((ReviewClient) this.e).launchReviewFlow((Activity) this.d, (ReviewInfo) task.getResult());
                }
                return;
        }
    }
}
