package com.renratro.radiosoumirock.activities;

/**
 * Posted by HomeActivity after a failed load; it reloads the static interstitial, so HomeActivity
 * must have created one first.
 */
public final class InterstitialRetryTask implements Runnable {
    @Override
    public void run() {
        HomeActivity.interstitialAd.loadAd();
    }
}
