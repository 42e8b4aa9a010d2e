/*
 * Keeps a text label in step with a seek bar, showing the progress followed by the localized min
 * string; e.g. progress 15 shows "15 " plus that string. User drags and programmatic changes both
 * update it, and touch start and stop are ignored.
 */
package app.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirocknettiradio.R;

public final class SeekBarLabelListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public final TextView label;

    public SeekBarLabelListener(MainActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        label.setText(progress + " " + activity.getString(R.string.min));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
