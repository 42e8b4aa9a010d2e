package com.applovin.exoplayer2.a;

import android.content.IntentSender;

import com.renratro.radiosoumirock.activities.MainActivity;

import app.inject.UpdateInfo;
import w2.a_2;
import w2.q_2;

/**
 * A task completion listener chosen by c; d is its target.
 */
public final class g0_2 implements a_2 {
    public final int c;
    public final Object d;

    public g0_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void c(q_2 task) {
        switch (this.c) {
            case 2:
                // The update info task: when an update is available, the update flow starts and
                // its result comes back to onActivityResult with request code 124.
                MainActivity activity = (MainActivity) this.d;
                if (!task.isSuccessful()) {
                    return;
                }
                UpdateInfo info = (UpdateInfo) task.getResult();
                if (info.updateAvailability == 2) {
                    try {
                        activity.updateManager.startUpdateFlowForResult(info, activity, 124);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
