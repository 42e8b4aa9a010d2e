package androidx.core.widget;

import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirock.services.RadioPlayerService;

/**
 * Runs the call chosen by mode on the activity in target.
 */
public final class ExitRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public ExitRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void run() {
        // Only mode 3 acts. The service is stopped before the activity finishes, and that step is
        // skipped when no instance exists.
        switch (this.mode) {
            case 3:
                // Exit: stops the player service and closes the player screen.
                if (RadioPlayerService.instance != null) {
                    RadioPlayerService.instance.stop();
                }
                ((MainActivity) this.target).finish();
                return;
        }
    }
}
