package core;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

/**
 * Argument checks shared by the injected graphs, and the manifest component checks of the store
 * libraries.
 */
public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Type 1 looks the component up as an activity, 4 as a service; a component the manifest does
     * not declare throws, a declared one is enabled.
     */
    public static void checkComponent(PackageManager packageManager, ComponentName component, int type) {
        ComponentInfo info;
        try {
            // Any type other than 1 is looked up as a service, not only 4.
            info = type == 1 ? packageManager.getActivityInfo(component, 0) : packageManager.getServiceInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing component ends in the same exception as a null lookup below.
            info = null;
        }
        if (info == null) {
            throw new IllegalStateException(component.getClassName() + " is not found in the manifest.");
        }
        setComponentState(packageManager, component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public static void setComponentState(PackageManager packageManager, ComponentName component, int state) {
        // The setting is written only when it differs; DONT_KILL_APP keeps the running app alive
        // through the change.
        if (packageManager.getComponentEnabledSetting(component) != state) {
            packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
        }
    }
}
