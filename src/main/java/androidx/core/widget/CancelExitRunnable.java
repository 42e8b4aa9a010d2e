package androidx.core.widget;

import com.renratro.radiosoumirock.activities.MainActivity;

/**
 * Runs the call chosen by mode on the activity in target.
 */
public final class CancelExitRunnable implements Runnable {
    /**
     * target must be a MainActivity whenever mode is 2, or run throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public CancelExitRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void run() {
        // Only mode 2 does anything; any other mode returns without touching target.
        switch (this.mode) {
            case 2:
                // Cancel: hides the exit panel.
                ((MainActivity) this.target).setExitDialogVisible(false);
                return;
        }
    }
}
