/*
 * Handles a view click by action number, with target cast to the type that action expects. Action
 * 0 finishes an ActivityPermission. Action 1 posts a ClosePageRunnable for a
 * ContentDialogFragment, and any other action posts one for a TimerDialogFragment. Both are posted
 * to the main looper with a 300 ms delay.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.renratro.radiosoumirock.activities.ActivityPermission;
import fragments.ContentDialogFragment;
import fragments.TimerDialogFragment;

public final class FinishActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public FinishActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // ActivityPermission - finish screen
                ActivityPermission activityPermission = (ActivityPermission) target;
                // A target of any other type throws ClassCastException here, and likewise in the
                // other branches.
                activityPermission.finish();
                break;
            case 1:
                // ContentDialogFragment - delayed action
                ContentDialogFragment contentFragment = (ContentDialogFragment) target;
                // Mode 1 goes with the content fragment and mode 2 with the timer fragment.
                new Handler(Looper.getMainLooper()).postDelayed(new com.applovin.exoplayer2.ui.ClosePageRunnable(contentFragment, 1), 300);
                break;
            default:
                // TimerDialogFragment - delayed action
                TimerDialogFragment timerFragment = (TimerDialogFragment) target;
                new Handler(Looper.getMainLooper()).postDelayed(new com.applovin.exoplayer2.ui.ClosePageRunnable(timerFragment, 2), 300);
                break;
        }
    }
}
