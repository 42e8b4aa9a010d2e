/*
 * Places each newly loaded native ad view into the activity's ad container, replacing whatever was
 * shown before. The failure and click callbacks do nothing, so a failed load leaves the previous
 * ad in place.
 */
package app.ui;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.renratro.radiosoumirock.activities.MainActivity;

public final class NativeAdListener extends MaxNativeAdListener {
    public final MainActivity activity;

    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // The previous ad is destroyed through the loader before its reference is overwritten, so
        // the activity holds one loaded ad at a time. removeAllViews then clears the old view
        // before the new one is added.
        if (activity.nativeAd != null) {
            activity.nativeAdLoader.destroy(activity.nativeAd);
        }
        activity.nativeAd = ad;
        activity.nativeAdLayout.removeAllViews();
        activity.nativeAdLayout.addView(nativeAdView);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
    }
}
