package androidx.appcompat.widget;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks for runtime permissions; the answer comes back to onRequestPermissionsResult with code 102.
 */
public final class k_2 {
    public static void f(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, 102);
    }
}
