package androidx.core.widget;

import com.renratro.radiosoumirock.activities.MainActivity;

/**
 * Runs the call chosen by c on the activity in d.
 */
public final class c_2 implements Runnable {
    public final int c;
    public final Object d;

    public c_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    public final void run() {
        switch (this.c) {
            case 2:
                // Cancel: hides the exit panel.
                ((MainActivity) this.d).setExitDialogVisible(false);
                return;
        }
    }
}
