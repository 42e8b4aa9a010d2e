/*
 * Handles three player-screen buttons, chosen by mode. Mode 0 opens the sleep-timer dialog. If
 * prefs "isTimerOn" is true, it shows the remaining time with a Stop button wired to
 * CancelSleepTimerListener. Otherwise it shows a seek bar whose value SetSleepTimerListener turns
 * into an alarm. Mode 1 hides the exit dialog and posts MinimizeRunnable after 200 ms. Any other
 * mode starts RadioPlayerService with a PLAY or TOGGLE_PLAYPAUSE intent for the first recent
 * station, picking the action from the service's static instance and currentStation.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirock.services.RadioPlayerService;
import com.renratro.radiosoumirocknettiradio.R;
import models.StationItem;

public final class PlayerClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public PlayerClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // A missing key reads as false, so the time-selection dialog is shown.
                boolean isTimerRunning = activity.sleepManager.prefs.getBoolean("isTimerOn", false);
                if (isTimerRunning) {
                    // Timer is on, show the remaining time with an option to stop it
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setTitle(activity.getString(R.string.sleep_time));

                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.lyt_dialog_time, null);
                    dialog.setView(dialogLayout);

                    TextView tvRunningTime = dialogLayout.findViewById(R.id.txt_time);

                    // Mode 1 of DialogDismissListener does nothing itself; the AlertDialog closes
                    // on the button press.
                    dialog.setNegativeButton(activity.getString(R.string.cancel), new DialogDismissListener(1));
                    dialog.setPositiveButton(activity.getString(R.string.stop), new CancelSleepTimerListener(activity));

                    // Update the countdown text
                    activity.updateCountdown(tvRunningTime, activity.sleepManager.prefs.getLong("sleepTime", 0));
                    // updateCountdown receives the TextView and the stored "sleepTime" value (0
                    // when absent) before the dialog appears.
                    dialog.show();

                } else {
                    // Timer is off, show option to set time
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setTitle(activity.getString(R.string.sleep_time));

                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.lyt_dialog_select_time, null);
                    dialog.setView(dialogLayout);

                    TextView textView = dialogLayout.findViewById(R.id.txt_minutes);
                    SeekBar seekBar = dialogLayout.findViewById(R.id.seekBar);

                    // The label is set once here; SeekBarLabelListener receives the same TextView
                    // to change it as the bar moves.
                    textView.setText("1 " + activity.getString(R.string.min));
                    seekBar.setOnSeekBarChangeListener(new SeekBarLabelListener(activity, textView));

                    // SetSleepTimerListener reads the seek bar's progress only when Set is
                    // pressed, treating it as minutes.
                    dialog.setPositiveButton(activity.getString(R.string.set), new SetSleepTimerListener(activity, seekBar));
                    dialog.setNegativeButton(activity.getString(R.string.cancel), new DismissDialogClickListener(1));

                    dialog.create().show();
                }
                break;
            case 1:
                activity.setExitDialogVisible(false);
                // The exit dialog is hidden at once, while MinimizeRunnable mode 2 runs 200 ms
                // later on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.core.widget.MinimizeRunnable(activity, 2), 200);
                break;
            default:
                // Without a connection, only a toast is shown and the service is not touched.
                if (!activity.connectivityChecker.isConnected()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
                } else {
                    // The entry at index 0 of recentStations is the station acted on.
                    StationItem selectedStation = activity.recentStations.get(0);
                    Intent serviceIntent = new Intent(activity, RadioPlayerService.class);

                    if (RadioPlayerService.instance != null) {
                        if (RadioPlayerService.currentStation != null) {
                            // A different station id is loaded and played; the same id toggles
                            // play and pause instead.
                            if (selectedStation.id != RadioPlayerService.currentStation.id) {
                                RadioPlayerService.setStation(activity, selectedStation);
                                serviceIntent.setAction("com.renratro.radiosoumirocknettiradio.action.PLAY");
                            } else {
                                serviceIntent.setAction("com.renratro.radiosoumirocknettiradio.action.TOGGLE_PLAYPAUSE");
                            }
                        } else {
                            // A running service with no current station is handed this station and
                            // told to play.
                            RadioPlayerService.setStation(activity, selectedStation);
                            serviceIntent.setAction("com.renratro.radiosoumirocknettiradio.action.PLAY");
                        }
                    } else {
                        if (RadioPlayerService.instance == null) {
                            RadioPlayerService.instance = new RadioPlayerService();
                        }
                        // With no running instance, the station is always set and PLAY is sent.
                        RadioPlayerService.setStation(activity, selectedStation);
                        serviceIntent.setAction("com.renratro.radiosoumirocknettiradio.action.PLAY");
                    }
                    // startService delivers the intent's action to the service's onStartCommand.
                    activity.startService(serviceIntent);
                }
                break;
        }
    }
}
