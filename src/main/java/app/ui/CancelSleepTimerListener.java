/*
 * Stops a running sleep timer when the dialog's Stop button is pressed. It rebuilds the broadcast
 * PendingIntent for SleepTimeReceiver using the request code stored under prefs key "sleepTimeID".
 * It cancels that intent and any alarm holding it, then clears the timer state through
 * sleepManager.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirock.utils.SleepTimeReceiver;

public final class CancelSleepTimerListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public CancelSleepTimerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity mainActivity = activity;

        int alarmFlags = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            alarmFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        }

        Intent intent = new Intent(mainActivity, SleepTimeReceiver.class);
        // A PendingIntent matches the scheduled one only when component and request code agree, so
        // this code (0 if the key is absent) must equal the one SetSleepTimerListener used.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mainActivity, mainActivity.sleepManager.prefs.getInt("sleepTimeID", 0), intent, alarmFlags);
        AlarmManager alarmManager = (AlarmManager) mainActivity.getSystemService(Context.ALARM_SERVICE);

        pendingIntent.cancel();
        alarmManager.cancel(pendingIntent);
        // Resets the stored timer to off, with zero end time and request code.
        mainActivity.sleepManager.setSleepTimer(false, 0L, 0);
    }
}
