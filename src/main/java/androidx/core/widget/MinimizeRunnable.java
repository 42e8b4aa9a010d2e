package androidx.core.widget;

import com.renratro.radiosoumirock.activities.MainActivity;

/**
 * Runs the call chosen by mode on the activity in target.
 */
public final class MinimizeRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public MinimizeRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void run() {
        switch (this.mode) {
            // Only mode 2 acts; true lets the task move back whether or not this activity is the
            // task's root.
            case 2:
                // Minimise: the task goes to the back and the station plays on.
                ((MainActivity) this.target).moveTaskToBack(true);
                return;
        }
    }
}
