package utils;

import android.content.Context;
import android.graphics.Color;

import com.renratro.radiosoumirock.database.dao.AppDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import app.radio.database.RadioSocialDao;
import prefs.SleepTimerPrefs;

/**
 * Stores the shipped config: the station and social links in the database, the settings in the
 * "setting" preferences.
 */
public final class ConfigManager {
    public final RadioSocialDao dao;
    public final SleepTimerPrefs prefs;

    public ConfigManager(Context context) {
        dao = AppDatabase.getInstance(context).getDao();
        prefs = new SleepTimerPrefs(context);
    }

    /**
     * Replaces the station with the one given (key: logo, name, path: stream url, value:
     * background, tag: genre) and the social links with those in the config's "socials".
     */
    public void applyConfig(JSONObject configSource, String key, String name, String path, String value, String tag) {
        // Clearing first leaves only the given station, stored with id 1.
        dao.deleteAllRadios();
        dao.insertRadio(1, name, tag, path, key, value);
        dao.deleteAllSocials();
        // A missing or non-array "socials" leaves the social table empty after the delete above.
        JSONArray socials = configSource.optJSONArray("socials");
        for (int i = 0; socials != null && i < socials.length(); i++) {
            JSONObject social = socials.optJSONObject(i);
            dao.insertSocial(social.optString("name"), social.optString("icon"), social.optString("url"));
        }
    }

    /**
     * Writes one setting: key is its preference key, name its kind ("color" values such as
     * "#1E3A8A" are stored as ints, others as text), path its value.
     */
    public void applySettings(String key, String name, String path) {
        if (name.equals("color")) {
            // "#1E3A8A" gets full alpha and is stored as 0xFF1E3A8A; an unknown colour throws
            // IllegalArgumentException before apply.
            prefs.editor.putInt(key, Color.parseColor(path));
        } else {
            prefs.editor.putString(key, path);
        }
        // The editor is shared, so edits still pending on it are saved too.
        prefs.editor.apply();
    }
}
