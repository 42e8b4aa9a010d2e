/*
 * Runs one deferred action, chosen by mode, against an untyped target whose type must match that
 * mode. Mode 0 clicks MainActivity's play button. Mode 1 unwinds one fragment back-stack entry and
 * dismisses the TimerDialogFragment. Any other mode reads a Boolean flag from the
 * FirebaseMessaging object and calls d() only when that flag is true.
 */
package app.ui;

import com.renratro.radiosoumirock.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import fragments.TimerDialogFragment;
import utils.FragmentUtils;

public final class DeferredActionRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public DeferredActionRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch(mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                // performClick runs the play button's own click listener, as if the user tapped
                // it.
                mainActivity.playButton.performClick();
                break;
            case 1:
                TimerDialogFragment fragment = (TimerDialogFragment) target;
                int backstackCount = fragment.activity.getSupportFragmentManager().getBackStackEntryCount();
                // popBackStack is asynchronous, so the count is read first; a count of 1 means the
                // stack is about to become empty, which is when applyWindowStyle is called with
                // true.
                if (backstackCount != 0) {
                    fragment.activity.getSupportFragmentManager().popBackStack();
                    if (backstackCount == 1) {
                        FragmentUtils.applyWindowStyle(fragment.activity, true);
                    }
                }
                // The dialog is dismissed even when the back stack was already empty.
                fragment.dismiss();
                break;
            default:
                FirebaseMessaging target = (FirebaseMessaging) this.target;
                FirebaseMessaging.a_2 autoInit = target.g;
                boolean enabled;
                // The flag is field c, read under a lock on field g after calling a(); when c is
                // null, it falls back to field b of the object from app.g.get(), read under that
                // object's own lock.
                synchronized (autoInit) {
                    autoInit.a();
                    Boolean autoInitEnabled = autoInit.c;
                    if (autoInitEnabled != null) {
                        enabled = autoInitEnabled;
                    } else {
                        y2.d app = target.a;
                        app.a();
                        r3.a_2 storage = app.g.get();
                        synchronized (storage) {
                            enabled = storage.b;
                        }
                    }
                }
                // A false flag ends run without calling d().
                if (!enabled) {
                    return;
                }
                target.d();
                break;
        }
    }
}
