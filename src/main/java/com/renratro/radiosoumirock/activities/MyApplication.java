package com.renratro.radiosoumirock.activities;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;

/**
 * Starts the ad SDK once per process; its init callback creates the app-open ad manager.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs once per process, before any activity; the listener receives
        // this application.
        AppLovinSdk.getInstance(this).initializeSdk(new SdkInitListener(this));
    }
}
