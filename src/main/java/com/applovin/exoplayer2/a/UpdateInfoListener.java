package com.applovin.exoplayer2.a;

import android.content.IntentSender;

import com.renratro.radiosoumirock.activities.MainActivity;

import app.inject.UpdateInfo;
import w2.OnCompleteListener;
import w2.Task;

/**
 * A task completion listener chosen by mode.
 */
public final class UpdateInfoListener implements OnCompleteListener {
    public final int mode;
    public final Object target;

    public UpdateInfoListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        // Only mode 2 acts; any other mode ignores the task.
        switch (this.mode) {
            case 2:
                // The update info task: when an update is available, the update flow starts and
                // its result comes back to onActivityResult with request code 124.
                MainActivity activity = (MainActivity) this.target;
                // A failed check starts no update flow.
                if (!task.isSuccessful()) {
                    return;
                }
                UpdateInfo info = (UpdateInfo) task.getResult();
                if (info.updateAvailability == 2) {
                    try {
                        // The returned boolean is ignored; without an update intent nothing
                        // starts.
                        activity.updateManager.startUpdateFlowForResult(info, activity, 124);
                    } catch (IntentSender.SendIntentException e) {
                        // A failure to send the intent is only printed.
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
