/*
 * Packages one applySettings call with strings captured at construction, for posting and running
 * later.
 */
package app.ui;

import com.renratro.radiosoumirock.activities.ActivitySplash;

public final class SplashTaskRunnable implements Runnable {
    public final ActivitySplash activity;
    public final String name;
    public final String path;
    public final String key;

    /**
     * key is taken first here and passed first to applySettings.
     */
    public SplashTaskRunnable(ActivitySplash activity, String key, String name, String path) {
        this.activity = activity;
        this.key = key;
        this.name = name;
        this.path = path;
    }

    @Override
    public void run() {
        activity.configManager.applySettings(key, name, path);
    }
}
