/*
 * Dispatches a view click by action number. Action 0 asks for READ_PHONE_STATE with request code
 * 102. Action 1 posts CancelExitRunnable for MainActivity after 200 ms. Any other action posts
 * DeferredActionRunnable mode 1 after 300 ms, which pops a back-stack entry and dismisses the
 * timer dialog.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renratro.radiosoumirock.activities.ActivityPermission;
import com.renratro.radiosoumirock.activities.MainActivity;
import fragments.TimerDialogFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // ActivityPermission - permission request
                ActivityPermission activityPermission = (ActivityPermission) target;
                // Requests only when the permission is missing and the API level is 23 or higher;
                // the answer reaches the activity's onRequestPermissionsResult with code 102.
                if (ContextCompat.checkSelfPermission(activityPermission, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    ActivityCompat.requestPermissions(activityPermission, new String[]{Manifest.permission.READ_PHONE_STATE}, 102);
                break;
            case 1:
                // MainActivity - delayed action
                MainActivity mainActivity = (MainActivity) target;
                // The main-looper Handler runs the runnable on the UI thread after the delay.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.core.widget.CancelExitRunnable(mainActivity, 2), 200);
                break;
            default:
                // TimerDialogFragment - delayed back navigation
                TimerDialogFragment timerFragment = (TimerDialogFragment) target;
                // Mode 1 is the DeferredActionRunnable branch that casts its target to
                // TimerDialogFragment.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredActionRunnable(timerFragment, 1), 300);
                break;
        }
    }
}
