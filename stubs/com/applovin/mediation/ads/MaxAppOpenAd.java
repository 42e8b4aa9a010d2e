// Stand-in for the AppLovin MAX app-open ad: never fills, each load fails on the main looper.
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends FullscreenAd {
    public final Context context;

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
        this.context = context;
    }

    public void showAd(String placement) {
        show(adUnitId + " (" + placement + ")");
    }
}
