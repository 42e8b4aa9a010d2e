package com.applovin.exoplayer2.ui;

import app.ui.DeferredActionRunnable;
import fragments.ContentDialogFragment;
import utils.FragmentUtils;

/**
 * Mode 1 closes the social links page; mode 2 closes a timer page through DeferredActionRunnable.
 */
public final class n_2 implements Runnable {
    public final Object c;
    public final int mode;

    public n_2(Object c, int mode) {
        this.c = c;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1:
                ContentDialogFragment fragment = (ContentDialogFragment) c;
                int backstackCount = fragment.activity.getSupportFragmentManager().getBackStackEntryCount();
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
                new DeferredActionRunnable(c, 1).run();
                break;
        }
    }
}
