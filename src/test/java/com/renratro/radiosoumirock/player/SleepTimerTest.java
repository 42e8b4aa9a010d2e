/*
 * Checks the sleep timer through its dialog: setting 90 minutes stores an end time and an exact
 * wake-up alarm, reopening shows a countdown that the same button cancels, an expired stored timer
 * is cleared at start, and firing the alarm stops playback. Each test gets a fresh
 * PlayerTestSupport, and timer state is read from the screen's sleepManager preferences and from
 * the shadow alarm manager.
 */
package com.renratro.radiosoumirock.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirock.services.RadioPlayerService;
import com.renratro.radiosoumirocknettiradio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {
    PlayerTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new PlayerTestSupport();
    }

    @After
    public void tearDown() {
        support.close();
    }

    /**
     * Idles the looper so the dialog is showing before it is fetched.
     */
    static AlertDialog clickTimer(MainActivity activity) {
        activity.timerButton.performClick();
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static ShadowAlarmManager alarms(MainActivity activity) {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    static void setNinetyMinutes(MainActivity activity) {
        AlertDialog dialog = clickTimer(activity);
        TextView label = dialog.findViewById(R.id.txt_minutes);
        // The label starts at 1 min and follows the bar; the positive button then sets the timer.
        assertEquals("1 min", label.getText().toString());
        dialog.<SeekBar>findViewById(R.id.seekBar).setProgress(90);
        assertEquals("90 min", label.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void setShowsCountdownAndStopCancels() throws Exception {
        MainActivity activity = support.openPlayer(1);
        long before = System.currentTimeMillis();
        setNinetyMinutes(activity);
        SharedPreferences prefs = activity.sleepManager.prefs;
        assertTrue(prefs.getBoolean("isTimerOn", false));
        long end = prefs.getLong("sleepTime", 0);
        // The end is the click time plus 90 × 60000 = 5,400,000 ms, bounded by clock readings
        // taken before and after the click.
        assertTrue(end >= before + 90 * 60000L && end <= System.currentTimeMillis() + 90 * 60000L);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(activity).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(end, alarm.triggerAtTime);
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        // The alarm's request code equals the stored sleepTimeID.
        assertEquals(prefs.getInt("sleepTimeID", -1), shadowOf(alarm.operation).getRequestCode());

        AlertDialog dialog = clickTimer(activity);
        TextView time = dialog.findViewById(R.id.txt_time);
        // With a timer running, the dialog shows the time left as hours, minutes and seconds, just
        // under 90 minutes.
        assertTrue(time.getText().toString(), time.getText().toString().matches("01:(29:5\\d|30:00)"));
        String first = time.getText().toString();
        // Both real time and looper time are advanced, so the text changes whichever clock the
        // countdown ticks on.
        Thread.sleep(1100);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotEquals(first, time.getText().toString());

        // In this state the positive button stops the timer: alarm cancelled, flag off, end time
        // 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(alarms(activity).getScheduledAlarms().isEmpty());
        assertFalse(prefs.getBoolean("isTimerOn", true));
        assertEquals(0, prefs.getLong("sleepTime", -1));
    }

    @Test
    public void expiredTimerIsClearedAtStart() {
        // A timer that ended a second ago, with ID 7, is stored before the screen opens.
        new prefs.SleepTimerPrefs(org.robolectric.RuntimeEnvironment.getApplication())
                .setSleepTimer(true, System.currentTimeMillis() - 1000, 7);
        MainActivity activity = support.openPlayer(1);
        assertFalse(activity.sleepManager.prefs.getBoolean("isTimerOn", true));
        // Opening the screen clears the flag and resets the ID to 0.
        assertEquals(0, activity.sleepManager.prefs.getInt("sleepTimeID", -1));
    }

    @Test
    public void alarmStopsPlayingStationAndClearsTimer() throws Exception {
        MainActivity activity = support.openPlayer(1);
        activity.playButton.performClick();
        support.deliverServiceIntent(activity);
        PlayerTestSupport.waitFor(RadioPlayerService::isPlaying);
        setNinetyMinutes(activity);

        // Sending the alarm's PendingIntent fires it now rather than after 90 minutes.
        alarms(activity).peekNextScheduledAlarm().operation.send();
        PlayerTestSupport.waitFor(() -> !RadioPlayerService.isPlaying());
        assertEquals(R.drawable.ic_button_play, PlayerScreenTest.iconOf(activity));
        assertFalse(activity.sleepManager.prefs.getBoolean("isTimerOn", true));
        assertTrue(shadowOf(RadioPlayerService.instance).isStoppedBySelf());
    }
}
