package com.renratro.radiosoumirock.activities;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener
{
    private final MyApplication application;

    public SdkInitListener(final MyApplication application)
    {
        this.application = application;
    }

    /**
     * The app open manager is created only after this callback, that is, after the ad SDK reports
     * initialization.
     */
    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration configuration)
    {
        // as long as this callback is invoked our SDK has been initialized.
        new AppOpenManager(application);
    }
}
