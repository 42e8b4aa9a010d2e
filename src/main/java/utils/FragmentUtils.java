package utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.renratro.radiosoumirocknettiradio.R;

/**
 * Window style of the screens and the connectivity check.
 */
public final class FragmentUtils {
    public final Context context;

    public FragmentUtils(Context context) {
        this.context = context;
    }

    /**
     * The home style lays the screen under a translucent status bar; the other screens get a
     * solid bar in the dark primary colour.
     */
    public static void applyWindowStyle(Activity activity, boolean home) {
        Window window = activity.getWindow();
        if (home) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // Translucent status must be cleared first, or the solid colour below is not drawn.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        }
    }

    /**
     * Needs the ACCESS_NETWORK_STATE permission.
     */
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
