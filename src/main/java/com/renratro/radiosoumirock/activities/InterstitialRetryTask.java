package com.renratro.radiosoumirock.activities;

/**
 * Posted by HomeActivity after a failed load; it reloads the static interstitial, unless
 * HomeActivity has been destroyed and cleared it.
 */
public final class InterstitialRetryTask implements Runnable {
    @Override
    public void run() {
        if (HomeActivity.interstitialAd != null) {
            HomeActivity.interstitialAd.loadAd();
        }
    }
}
