// Stand-in for the AppLovin SDK entry point: initialises (on the main looper) but serves no ads.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    public final Context context;
    private volatile boolean initialized;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    /** One instance per application context. */
    public static synchronized AppLovinSdk getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new AppLovinSdk(app);
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Unlike the real SDK, init contacts no server; it only sets the flag, then calls back on the
     * main looper.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
