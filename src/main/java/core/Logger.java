package core;

import android.util.Log;

import java.util.Locale;

/**
 * Tagged logger of the store libraries; messages are format strings with their arguments.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public int log(int level, String format, Object[] args) {
        // Every line goes under the single PlayCore tag with this logger's tag as prefix;
        // Locale.US keeps number formatting the same on every device.
        return Log.println(level, "PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }

    public int error(String message, Throwable throwable) {
        return Log.e("PlayCore", tag + " : " + message, throwable);
    }
}
