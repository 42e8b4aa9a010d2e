/*
 * Turns the seek bar value into a sleep-timer alarm when Set is pressed. The progress in minutes
 * is formatted as "HH:MM", parsed back into milliseconds and added to the current wall-clock time.
 * The end time and a random request code go to sleepManager. An exact RTC_WAKEUP alarm then fires
 * a broadcast to SleepTimeReceiver at that time.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.SeekBar;

import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirock.utils.SleepTimeReceiver;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SetSleepTimerListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final SeekBar seekBar;

    public SetSleepTimerListener(MainActivity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int randomRequestCode;
        MainActivity mainActivity = activity;
        SeekBar seekbar = this.seekBar;

        // Format hours and minutes from the seek bar
        int totalMinutes = seekbar.getProgress();
        // Progress is taken as minutes, for example 135 gives hours "2" and minutes "15".
        String hours = String.valueOf(totalMinutes / 60);
        String minutes = String.valueOf(totalMinutes % 60);

        // Zero-padding makes "2" into "02", so the example reads "02:15".
        if (hours.length() == 1) {
            hours = "0" + hours;
        }
        if (minutes.length() == 1) {
            minutes = "0" + minutes;
        }

        String timeInput = hours + ":" + minutes;

        // Calculate the timer duration based on the input
        Pattern pattern = timeInput.contains("\\:") ? Pattern.compile("(\\d+):(\\d+)") : Pattern.compile("(\\d+).(\\d+)");
        // Either pattern matches "HH:MM", since the dot in the second one matches any character,
        // including the colon.
        Matcher matcher = pattern.matcher(timeInput);
        long sleepDuration = 0;
        
        if (matcher.matches()) {
            // Hours are multiplied in long arithmetic; minutes stay below 60, so their int product
            // is small. "02:15" gives 7,200,000 + 900,000 = 8,100,000 ms.
            sleepDuration = Integer.parseInt(matcher.group(1)) * 60L * 60L * 1000L
                    + Integer.parseInt(matcher.group(2)) * 60 * 1000;
        }

        // An absolute wall-clock end time, which is what RTC_WAKEUP expects.
        long endTime = sleepDuration + System.currentTimeMillis();
        // Request code in 0..99; CancelSleepTimerListener can only cancel the alarm if it rebuilds
        // the intent with this same code.
        randomRequestCode = new Random().nextInt(100);

        // Timer state is saved before the alarm is scheduled.
        mainActivity.sleepManager.setSleepTimer(true, endTime, randomRequestCode);

        int pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        }
        Intent intent = new Intent(mainActivity, SleepTimeReceiver.class);
        // setExact fires the broadcast at endTime, waking the device if needed.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mainActivity.getApplicationContext(), randomRequestCode, intent, pendingIntentFlags);
        ((AlarmManager) mainActivity.getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, endTime, pendingIntent);
    }
}
