/*
 * Packages one applyConfig call, with activity.configSource and the five strings captured at
 * construction, so it can be posted and run later.
 */
package app.ui;

import com.renratro.radiosoumirock.activities.ActivitySplash;

public final class SplashInitRunnable implements Runnable {
    public final ActivitySplash activity;
    public final String key;
    public final String name;
    public final String path;
    public final String tag;
    public final String value;

    /**
     * Arguments are stored unchanged; value comes before tag, the same order applyConfig receives
     * them.
     */
    public SplashInitRunnable(ActivitySplash activity, String key, String name, String path, String value, String tag) {
        this.activity = activity;
        this.key = key;
        this.name = name;
        this.path = path;
        this.value = value;
        this.tag = tag;
    }

    @Override
    public void run() {
        activity.configManager.applyConfig(activity.configSource, key, name, path, value, tag);
    }
}
