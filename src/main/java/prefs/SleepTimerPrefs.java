package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's "setting" preferences: the sleep timer, the settings from the config and the launch
 * counter.
 */
public final class SleepTimerPrefs {
    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public SleepTimerPrefs(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    /**
     * Writes the three timer keys through the shared editor; apply() saves them in the background,
     * so reads right after already see them.
     */
    public void setSleepTimer(Boolean on, long endTime, int requestCode) {
        editor.putBoolean("isTimerOn", on);
        editor.putLong("sleepTime", endTime);
        editor.putInt("sleepTimeID", requestCode);
        editor.apply();
    }
}
