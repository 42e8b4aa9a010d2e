// Stand-in for what the AppLovin MAX full-screen ads share: never fills, each load fails on the main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Unlike MAX, loads never request an ad: each posts a no-fill failure, and isReady stays false.
 */
public abstract class FullscreenAd {
    public final String adUnitId;
    public MaxAdListener listener;

    protected FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No fill"));
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    protected void show(String what) {
        if (!isReady()) {
            Log.w("AppLovinSdk", "Attempting to show ad before it is ready: " + what);
        }
    }
}
