package androidx.core.widget;

import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirock.services.RadioPlayerService;

/**
 * Runs the call chosen by c on the activity in d.
 */
public final class d implements Runnable {
    public final int c;
    public final Object d;

    public d(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    public final void run() {
        switch (this.c) {
            case 3:
                // Exit: stops the player service and closes the player screen.
                if (RadioPlayerService.instance != null) {
                    RadioPlayerService.instance.stop();
                }
                ((MainActivity) this.d).finish();
                return;
        }
    }
}
