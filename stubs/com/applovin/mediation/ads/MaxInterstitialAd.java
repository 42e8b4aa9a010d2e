// Stand-in for the AppLovin MAX interstitial: never fills, each load fails on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd extends FullscreenAd {
    public final Activity activity;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
        this.activity = activity;
    }

    public void showAd() {
        show(adUnitId);
    }
}
