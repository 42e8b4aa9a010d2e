package androidx.core.widget;

import com.renratro.radiosoumirock.activities.MainActivity;

/**
 * Runs the call chosen by c on the activity in d.
 */
public final class b_2 implements Runnable {
    public final int c;
    public final Object d;

    public b_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    public final void run() {
        switch (this.c) {
            case 2:
                // Minimise: the task goes to the back and the station plays on.
                ((MainActivity) this.d).moveTaskToBack(true);
                return;
        }
    }
}
