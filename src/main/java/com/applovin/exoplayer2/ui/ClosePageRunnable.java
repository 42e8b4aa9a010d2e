package com.applovin.exoplayer2.ui;

import app.ui.DeferredActionRunnable;
import fragments.ContentDialogFragment;
import utils.FragmentUtils;

/**
 * Mode 1 closes the social links page; mode 2 closes a timer page through DeferredActionRunnable.
 */
public final class ClosePageRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public ClosePageRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1:
                ContentDialogFragment fragment = (ContentDialogFragment) target;
                // Read before popBackStack, which is asynchronous, so the count is the one from
                // before the pop.
                int backstackCount = fragment.activity.getSupportFragmentManager().getBackStackEntryCount();
                // With an empty back stack nothing is popped, but the dialog still closes.
                if (backstackCount != 0) {
                    fragment.activity.getSupportFragmentManager().popBackStack();
                    // Back at the root screen, its home window style comes back.
                    if (backstackCount == 1) {
                        FragmentUtils.applyWindowStyle(fragment.activity, true);
                    }
                }
                fragment.dismiss();
                break;
            default:
                // Every mode except 1 ends up here, not only 2.
                new DeferredActionRunnable(target, 1).run();
                break;
        }
    }
}
