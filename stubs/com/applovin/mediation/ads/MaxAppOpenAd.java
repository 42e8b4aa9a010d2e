// Stand-in for the AppLovin MAX app-open ad: never fills, each load fails on the main looper.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxAppOpenAd {
    public final String adUnitId;
    public final Context context;
    public MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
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

    public void showAd(String placement) {
        if (!isReady()) {
            Log.w("AppLovinSdk", "Attempting to show ad before it is ready: " + adUnitId + " (" + placement + ")");
        }
    }
}
