// Stand-in for the AppLovin MAX native ad loader: never fills, each load fails on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    public final String adUnitId;
    public final Context context;
    public MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports no fill; the real loader can deliver an ad.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Read when the post runs: a destroyed loader reports nothing.
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No fill"));
            }
        });
    }

    /** The loader never hands out an ad, so there is nothing to release. */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
    }
}
