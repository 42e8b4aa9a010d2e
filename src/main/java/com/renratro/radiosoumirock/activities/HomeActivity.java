/*
 * Home screen of tappable cards with a banner ad and a full-screen interstitial. The first card
 * shows the interstitial when one is loaded and then opens MainActivity. The game, weather,
 * privacy and contact cards each push a TimerDialogFragment carrying a URL over the content view
 * onto the back stack. The remaining cards share a store link, open the store page or show an
 * about dialog. Failed interstitial loads are retried with a growing delay, and hiding the ad or
 * failing to display it starts a new load.
 */
package com.renratro.radiosoumirock.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.renratro.radiosoumirocknettiradio.R;
import com.safedk.android.utils.Logger;

import app.ui.DismissDialogClickListener;

import java.util.concurrent.TimeUnit;

import fragments.TimerDialogFragment;

/**
 * Home menu of cards. The interstitial is held in a static field so InterstitialRetryTask can
 * reach it; each onCreate replaces it with a new instance and onDestroy clears it.
 */
public class HomeActivity extends AppCompatActivity implements MaxAdListener {
    /**
     * Set in onCreate and destroyed in onDestroy.
     */
    public MaxAdView bannerView;
    public static MaxInterstitialAd interstitialAd;
    /**
     * Count of consecutive failed interstitial loads; reset to 0 on a successful load and used as
     * the backoff exponent, capped at 6.
     */
    public int retryCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The first method called when Activity starts.
        super.onCreate(savedInstanceState);
        // Set the layout of the screen to activity_home.xml.
        setContentView(R.layout.activity_home);

        // Find the view adView that holds the banner ad in activity_home.xml.
        bannerView = findViewById(R.id.adView);
        // Use this command to show banner ad on the screen.
        bannerView.setVisibility(View.VISIBLE);
        // Call the startAutoRefresh method to enable auto-refresh.
        bannerView.startAutoRefresh();
        // Call the loadAd method to load the banner ad.
        bannerView.loadAd();

        // The activity serves as both the ad's context and its listener, so load results arrive in
        // the callbacks below.
        interstitialAd = new MaxInterstitialAd(getString(R.string.applovin_inter1), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();


        CardView homeActivity = findViewById(R.id.home_activity);
        homeActivity.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Showing is skipped when no ad is loaded; MainActivity is started either way, so
                // navigation never waits on the ad.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                final Intent myIntent = new Intent(HomeActivity.this.getApplication(), MainActivity.class);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(HomeActivity.this, myIntent);
                // overridePendingTransition applies the fade animations to the activity switch
                // that was just started.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        CardView gameActivity = findViewById(R.id.game_activity);
        gameActivity.setOnClickListener(view -> {
            // Each tap builds a new fragment whose only argument is the url string, stored under
            // the key "url".
            Fragment fragment = new TimerDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url",getString(R.string.game_url));
            fragment.setArguments(bundle);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // add places the fragment over android.R.id.content without removing the home views,
            // and addToBackStack lets Back pop it off again.
            ft.add(android.R.id.content, fragment).addToBackStack("page");
            ft.commit();
        });

        CardView weatherActivity = findViewById(R.id.weather_activity);
        weatherActivity.setOnClickListener(view -> {
            Fragment fragment = new TimerDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url",getString(R.string.weather_url));
            fragment.setArguments(bundle);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(android.R.id.content, fragment).addToBackStack("page");
            ft.commit();
        });


        CardView shareActivity = findViewById(R.id.share_activity);
        shareActivity.setOnClickListener(view -> {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The store link is appended on its own line after the shared text resource.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content) + "\nhttps://play.google.com/store/apps/details?id=com.renratro.radiosoumirocknettiradio");
            intent.setType("text/plain");
            // ACTION_SEND with type text/plain is handled by any app that accepts plain text.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });


        CardView rateActivity = findViewById(R.id.rate_activity);
        rateActivity.setOnClickListener(view -> {
            // The market: scheme opens the store app; when no activity can handle it,
            // startActivity throws ActivityNotFoundException and the web address is opened
            // instead.
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.renratro.radiosoumirocknettiradio"));
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
            } catch (final ActivityNotFoundException activityNotFoundException) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.renratro.radiosoumirocknettiradio"));
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
            }
        });

        CardView policyActivity = findViewById(R.id.policy_activity);
        policyActivity.setOnClickListener(view -> {
            Fragment fragment = new TimerDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url",getString(R.string.privacy_url));
            fragment.setArguments(bundle);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(android.R.id.content, fragment).addToBackStack("page");
            ft.commit();
        });

        CardView aboutActivity = findViewById(R.id.about_activity);
        aboutActivity.setOnClickListener(view -> {
            AlertDialog.Builder alertDialogBuilder;

            LayoutInflater li = LayoutInflater.from(this);
            // Inflated with a null parent because the dialog supplies its own container once
            // setView is called.
            View dialogView = li.inflate(R.layout.custom_dialog_about, null);

            TextView txt_app_version = dialogView.findViewById(R.id.txt_app_version);
            // The version shown is a fixed string appended to the resource label, not a value read
            // from the package.
            txt_app_version.setText(this.getString(R.string.sub_about_app_version) + " 1.2");

            alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setView(dialogView);
            // Not cancelable, so Back and outside touches don't close it; only the OK button does.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(R.string.option_ok, new DismissDialogClickListener(0));

            alertDialogBuilder.show();
        });

        // The card with id permission_activity opens the contact URL, using the same fragment
        // pattern as the cards above.
        CardView contacteroActivity = findViewById(R.id.permission_activity);
        contacteroActivity.setOnClickListener(view -> {
            Fragment fragment = new TimerDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url",getString(R.string.contact_url));
            fragment.setArguments(bundle);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(android.R.id.content, fragment).addToBackStack("page");
            ft.commit();
        });
    }

    /**
     * Same as the helper in ActivityPermission: logs a fixed debug line, skips a null intent and
     * otherwise starts it from the given context.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Only defers to the default behaviour, so Back pops an added fragment before leaving the
        // activity.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Destroy ad_view when the activity ends.
        bannerView.destroy();
        // A retry that was posted before this point still runs, but it finds the field null and
        // does nothing.
        interstitialAd = null;
        super.onDestroy();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        retryCount = 0;
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // For example, the first failure gives 2^1 = 2 seconds and the third 2^3 = 8 seconds; the
        // exponent is capped at 6, so from the sixth failure on, every retry waits 64 seconds.
        retryCount++;
        // Retry after delay (2, 4, 8, 16, 32, 64 seconds)
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // new Handler() binds to the calling thread's looper, so the retry runs on that thread;
        // the task reads the static field when it runs instead of holding this activity.
        new Handler().postDelayed(new InterstitialRetryTask(), delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // A new load starts as soon as the shown ad closes, so a later tap on the first card can
        // show one again.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // When display fails, a fresh load is started instead of trying to show the same ad again.
        interstitialAd.loadAd();
    }


}
