/*
 * Keeps one app-open ad for the whole process. The constructor registers for process lifecycle
 * events and starts the first load. Each time the app comes to the foreground, a ready ad is
 * shown; if none is ready, another load starts. Once the ad is hidden or fails to display, a new
 * load begins so an ad can be ready for the next start. Nothing happens on start until the
 * AppLovin SDK reports that it is initialized.
 */
package com.renratro.radiosoumirock.activities;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.renratro.radiosoumirocknettiradio.R;

public class AppOpenManager implements MaxAdListener, LifecycleObserver {
    public final MaxAppOpenAd appOpenAd;
    public final Context appContext;

    public AppOpenManager(MyApplication myApplication) {
        // Registering with ProcessLifecycleOwner makes onStart fire when the app as a whole comes
        // to the foreground, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appContext = myApplication;

        // The ad unit id comes from a string resource, and the application is passed as context,
        // so the ad is not tied to any single screen.
        appOpenAd = new MaxAppOpenAd(appContext.getString(R.string.applovin_openad),myApplication);
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (appOpenAd != null && AppLovinSdk.getInstance(appContext).isInitialized()) {
            if (appOpenAd.isReady()) {
                // The same ad unit id string is passed to showAd as its placement name.
                appOpenAd.showAd(appContext.getString(R.string.applovin_openad));
            } else {
                appOpenAd.loadAd();
            }
        }
    }
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        appOpenAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        appOpenAd.loadAd();
    }
}
