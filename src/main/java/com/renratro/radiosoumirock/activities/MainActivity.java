/*
 * Drives the radio player's main screen. It wires up the drawer, the exit dialog, the banner and
 * native ads, and the player views, which mirror the static playback fields in PlaybackState and
 * RadioPlayerService. On a fresh start, onCreate also adds the home fragment, opens any link
 * passed in the launch intent, schedules station loading, requests update info and counts launches
 * toward an in-app review request. The connectivity checker must exist before initViews runs, and
 * initViews must bind the views before updatePlaybackState or showStation touch them. onResume
 * calls initViews again, so a fresh start binds the views and listeners twice.
 */
package com.renratro.radiosoumirock.activities;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.LoadStationsRunnable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.room.i_2;

import com.applovin.exoplayer2.a.ReviewInfoListener;
import com.applovin.exoplayer2.a.UpdateInfoListener;
import com.applovin.exoplayer2.d.c0_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.renratro.radiosoumirock.database.dao.AppDatabase;
import com.renratro.radiosoumirock.services.RadioPlayerService;
import com.renratro.radiosoumirocknettiradio.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.safedk.android.utils.Logger;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import app.ui.MainDrawerToggle;
import app.ui.NativeAdListener;
import app.ui.NoOpClickListener;
import app.ui.MultiActionClickListener;
import app.ui.PlayerClickListener;
import app.ui.VolumePopupClickListener;

import app.radio.database.RadioItem;
import app.radio.database.RadioSocialDao;

import app.inject.AppComponent;
import app.inject.SharedHelpers;
import app.inject.UpdateManager;
import app.inject.UpdateModule;

import prefs.SleepTimerPrefs;

import fragments.ContentDialogFragment;
import fragments.HomeFragment;

import models.StationItem;

import core.Preconditions;
import playcore.ReviewRunnable;

import utils.FragmentUtils;
import utils.LinkOpener;
import utils.PlaybackState;

import review.ReviewClient;
import review.ReviewError;
import review.ReviewSession;

import tasks.OnCompleteForwarder;
import tasks.Task;
import tasks.TaskExecutor;
import tasks.TaskExecutors;
import tasks.TaskSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Value written as "selected_index" on save, so on recreation the drawer's first menu item is
     * the one checked.
     */
    public static final int NO_SELECTION = 0;

    /**
     * Public view and state fields that the helper listener classes, which receive this activity,
     * can read and change.
     */
    public List<RadioItem> radioList;
    public ArrayList<StationItem> recentStations;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public View dialogLayout;
    public LinearLayout exitLayout;

    public RadioSocialDao radioDao;

    public RoundedImageView radioImageLarge, albumArtLarge;
    public TextView radioNameText, metadataText;

    public EqualizerView equalizerView;
    public ImageButton timerButton, volumeButton;
    public MaterialButton playButton;

    public ImageView musicBackground;
    public ProgressBar progressBar;

    public MainDrawerToggle dialogHelper;

    public FragmentManager fragmentManager;

    /**
     * Created while the activity is constructed, so it is bound to that thread's looper. It
     * carries only the countdown ticks, and those are removed in onDestroy.
     */
    public Handler handler = new Handler();

    /**
     * Also serves as the store for the in-app review launch counter, through its prefs and editor.
     */
    public SleepTimerPrefs sleepManager;

    public FragmentUtils connectivityChecker;

    public UpdateManager updateManager;

    public MaxAdView bannerAdView;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public FrameLayout nativeAdLayout;


    /**
     * The Boolean is unboxed, so a null argument throws. The flag is written to PlaybackState
     * before showStation runs, because showStation reads it to choose between metadata and
     * description.
     */
    public final void updatePlaybackState(Boolean state) {
        PlaybackState.isPlaying = state;
        if (state) {
            // Playing shows the service's current station; if it has none, the button icon and
            // bars are left unchanged.
            StationItem currentStation = RadioPlayerService.currentStation;
            if (currentStation != null) {
                showStation(currentStation);
                playButton.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_button_pause));
                // The bars' loop starts on the first play and resumes from where it paused.
                equalizerView.animateBars();
            }
        } else {
            // Stopped shows the station at stationIndex, which must be within the list. An empty
            // list leaves the name and artwork as they were.
            if (PlaybackState.stations.size() > 0) {
                showStation(PlaybackState.stations.get(PlaybackState.stationIndex));
            }

            playButton.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_button_play));

            // The loop is paused, so the next play continues it, and the bars shrink.
            equalizerView.stopBars();

            albumArtLarge.setVisibility(View.GONE);
        }
    }

    public final void showStation(StationItem item) {
        // With PlaybackState.enabled false, this throws before any view is changed.
        if (!PlaybackState.enabled) {
            throw null;
        }

        metadataText.setText(PlaybackState.metadata);

        // Album art shows only when there is metadata and it differs from the station description.
        // For example, a track title shows the art, but metadata equal to the description hides
        // it.
        if (PlaybackState.metadata != null && !PlaybackState.metadata.equals(item.description)) {
            albumArtLarge.setVisibility(View.VISIBLE);
        } else {
            albumArtLarge.setVisibility(View.GONE);
        }

        metadataText.setVisibility(View.VISIBLE);
        timerButton.setVisibility(View.VISIBLE);
        radioNameText.setText(item.name);

        // When stopped, the description replaces the metadata set above, so the line never shows a
        // stale track.
        if (!PlaybackState.isPlaying) {
            metadataText.setText(item.description);
        }

        // Spaces are escaped as %20 before loading. Both URL fields must be non-null because
        // replace is called on them.
        Glide.with(getApplicationContext())
                .load(item.backgroundUrl.replace(" ", "%20"))
                .placeholder(R.drawable.ic_thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(musicBackground);

        Glide.with(getApplicationContext())
                .load(item.logoUrl.replace(" ", "%20"))
                .placeholder(R.drawable.ic_artwork)
                .into(radioImageLarge);
    }

    /**
     * The window is set to keep the keyboard hidden, then any open keyboard is dismissed through
     * the focused view's token. Any failure is printed and swallowed.
     */
    public final void hideKeyboard() {
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            View focus = getCurrentFocus();
            if (focus != null && focus.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The connectivityChecker must already be set. In onCreate it is assigned before this method
     * is called.
     */
    public final void initViews() {
        fragmentManager = getSupportFragmentManager();
        musicBackground = findViewById(R.id.img_music_background);
        equalizerView = findViewById(R.id.equalizer_view);
        progressBar = findViewById(R.id.progress_bar);
        timerButton = findViewById(R.id.img_timer);
        radioImageLarge = findViewById(R.id.img_radio_large);
        albumArtLarge = findViewById(R.id.img_album_art_large);
        radioImageLarge.setOval(true);
        albumArtLarge.setOval(true);

        volumeButton = findViewById(R.id.img_volume);
        playButton = findViewById(R.id.fab_play);
        radioNameText = findViewById(R.id.txt_radio_name_expand);
        metadataText = findViewById(R.id.txt_metadata_expand);
        // Selecting the text view is what lets a marquee-style TextView scroll long metadata.
        metadataText.setSelected(true);

        // Offline, the name and metadata lines show the app name and a no-connection message until
        // playback state overwrites them below.
        if (!connectivityChecker.isConnected()) {
            radioNameText.setText(getResources().getString(com.inmobi.ads.R.string.app_name));
            metadataText.setText(getResources().getString(R.string.internet_not_connected));
        }

        // With a running service, it is pointed back at this activity and given fresh sleep prefs
        // and the notification manager, so the service's callbacks reach the current screen.
        if (RadioPlayerService.instance != null) {
            RadioPlayerService.activity = this;
            RadioPlayerService.sleepPrefs = new SleepTimerPrefs(this);
            RadioPlayerService.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            updatePlaybackState(RadioPlayerService.isPlaying());
        } else {
            updatePlaybackState(false);
        }

        timerButton.setOnClickListener(new PlayerClickListener(this, 0));

        volumeButton.setOnClickListener(new VolumePopupClickListener(this, 0));
    }

    public final void setLoading(Boolean state) {
        if (state) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The slide-up animation starts only when the layout was not already visible, so repeated
     * calls do not restart it. Hiding clears any running animation first.
     */
    public final void setExitDialogVisible(boolean visible) {
        if (visible) {
            if (exitLayout.getVisibility() != View.VISIBLE) {
                exitLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
            }
            exitLayout.setVisibility(View.VISIBLE);
            return;
        }
        exitLayout.clearAnimation();
        exitLayout.setVisibility(View.GONE);
    }

    /**
     * Removing every callback first stops an earlier countdown from ticking alongside this one.
     * Once the end time has passed, the text is left as it was and nothing more is posted.
     */
    public final void updateCountdown(final TextView textView, final long endTime) {
        long millis = endTime - System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        if (millis > 0) {
            // The remaining time is shown as hours, minutes within the hour and seconds within the
            // minute. For example, 3,725,000 ms becomes 01:02:05.
            textView.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis), TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)));
            // Each tick posts the next one; a new countdown first drops the pending tick.
            handler.postDelayed(new c0_2(this, textView, 2), 1000);
        }
    }

    /**
     * Returns the assets of the activity's own Resources object.
     */
    public final AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 124 is handled. Cancel and success just show a toast, and any other
        // result shows a failure toast and requests update info again through the same listener
        // chain as onCreate.
        if (requestCode == 124) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_cancel_update), Toast.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_success_update), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_failed_update), Toast.LENGTH_SHORT).show();
                Task updateTask = updateManager.requestUpdateInfo();
                UpdateInfoListener updateListener = new UpdateInfoListener(this, 2);
                TaskExecutor executor = TaskExecutors.DEFAULT;
                updateTask.listenerQueue.add(new OnCompleteForwarder<>(executor, updateListener));
                updateTask.notifyListeners();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is handled in a fixed order: an open drawer closes first, then a back-stack entry
        // is popped, and only with an empty stack does the exit dialog appear.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (backStackEntryCount != 0) {
            getSupportFragmentManager().popBackStack();
            // The count was read before popping, so 1 means the last overlay page just closed and
            // the window style from onCreate is applied again.
            if (backStackEntryCount == 1) {
                FragmentUtils.applyWindowStyle(this, true);
            }
        } else {
            setExitDialogVisible(true);
        }
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The permission item opens its screen; the other item opens the social links page over
        // the player, on the back stack so that Back closes it.
        if (item.getItemId() == R.id.drawer_permission) {
            startActivity(new Intent(this, ActivityPermission.class));
        } else {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                    .add(R.id.fragment_container, new ContentDialogFragment()).addToBackStack("page")
                    .commit();
        }
        // The drawer closes in both cases, and returning true marks the item as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window style is applied before setContentView so that it is in place when the layout
        // is inflated.
        FragmentUtils.applyWindowStyle(this, true);
        setContentView(R.layout.activity_main);
        radioDao = AppDatabase.getInstance(this).getDao();
        bannerAdView = findViewById(R.id.adView);
        bannerAdView.setVisibility(View.VISIBLE);
        // The banner is shown, set to refresh on its own and loaded. The native ad loader reports
        // back through NativeAdListener, which gets this activity.
        bannerAdView.startAutoRefresh();
        bannerAdView.loadAd();

        nativeAdLayout = (FrameLayout) findViewById(R.id.native_ad_layout);
        nativeAdLoader = new MaxNativeAdLoader(getString(R.string.applovin_native),this);
        nativeAdLoader.setNativeAdListener(new NativeAdListener(this)  );
        nativeAdLoader.loadAd();


        String currentMetadata = PlaybackState.metadata;
        sleepManager = new SleepTimerPrefs(this);

        // A stored sleep time that is zero or already past is cleared, so an expired timer is not
        // treated as active.
        if (sleepManager.prefs.getLong("sleepTime", 0L) <= System.currentTimeMillis()) {
            sleepManager.setSleepTimer(false, 0L, 0);
        }


        connectivityChecker = new FragmentUtils(this);

        navigationView = findViewById(R.id.navigation_view);

        navigationView.setNavigationItemSelectedListener(this);

        drawerLayout = findViewById(R.id.drawer_layout);

        // The toolbar's menu button opens and closes the drawer.
        dialogHelper = new MainDrawerToggle(this, drawerLayout, findViewById(R.id.toolbar));
        // Registering the toggle as a drawer listener and syncing it keeps the toolbar icon in
        // step with the drawer's open state.
        drawerLayout.addDrawerListener(dialogHelper);
        dialogHelper.syncState();

        // Once phone-state permission is granted, the drawer item that asks for it is hidden.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            navigationView.getMenu().findItem(R.id.drawer_permission).setVisible(false);
        }

        exitLayout = findViewById(R.id.lyt_exit);
        dialogLayout = findViewById(R.id.lyt_dialog);

        // A click listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views behind it.
        exitLayout.setOnClickListener(new NoOpClickListener());

        dialogLayout.setOnClickListener(new NoOpClickListener());

        View layout = findViewById(R.id.txt_cancel);
        View layout2 = findViewById(R.id.txt_minimize);
        View layout3 = findViewById(R.id.txt_exit);

        // The cancel, minimize and exit rows of the exit dialog each get their own listener, built
        // with this activity.
        layout.setOnClickListener(new MultiActionClickListener(this, 1));

        layout2.setOnClickListener(new PlayerClickListener(this, 1));

        layout3.setOnClickListener(new VolumePopupClickListener(this, 1));

        // On recreation only the menu check state is restored. The home fragment, the launch
        // link and the update and review flows are set up only on a fresh start.
        if (savedInstanceState != null) {
            navigationView.getMenu().getItem(savedInstanceState.getInt("selected_index")).setChecked(true);
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new HomeFragment(), "").commit();
            initViews();

            Intent intent = getIntent();
            String title = intent.getStringExtra("title");
            String link = intent.getStringExtra("link");
            // Play Store links open straight away with a view intent. Any other non-empty link is
            // opened one second later on the main looper, together with its title.
            if (link != null && !link.equals("")) {
                if (link.contains("play.google.com")) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(MainActivity.this, intent2);
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new LinkOpener(title, link, this, 0), 1000);
                }
            }

            // The shared station list is emptied before the delayed loader is posted, so stale
            // entries from an earlier session are not shown.
            PlaybackState.stations.clear();
            new Handler().postDelayed(new LoadStationsRunnable(this, 2), 50);

            Context applicationContext = getApplicationContext();
            AppComponent updateComponent;
            // The update component is created once, under the class lock, and shared; later calls
            // reuse it. It is built from the application context, falling back to the context
            // already in hand if that is null.
            synchronized (SharedHelpers.class) {
                if (SharedHelpers.updateComponent == null) {
                    Context appContext = applicationContext.getApplicationContext();
                    UpdateModule module = new UpdateModule(appContext != null ? appContext : applicationContext, 0);
                    SharedHelpers.updateComponent = new AppComponent(module);
                }
                updateComponent = SharedHelpers.updateComponent;
            }
            updateManager = updateComponent.cacheProvider.get();
            Task updateTask = updateManager.requestUpdateInfo();
            UpdateInfoListener updateListener = new UpdateInfoListener(this, 2);
            TaskExecutor executor = TaskExecutors.DEFAULT;
            // The update listener is queued through a forwarder on the default executor, then the
            // task is asked to run its queued listeners.
            updateTask.listenerQueue.add(new OnCompleteForwarder<>(executor, updateListener));
            updateTask.notifyListeners();

            // The counter is read only on fresh starts. From 0 it climbs on the first four starts
            // to 4, and on the fifth start 4 > 3 triggers a review request. Nothing here resets
            // it, so every later start requests again.
            if (sleepManager.prefs.getInt("in_app_review_token", 0) > 3) {
                // The Play Core dialog wrapper activity is enabled before the review is requested.
                Preconditions.setComponentState(
                        getPackageManager(),
                        new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
                Context appContext = getApplicationContext();
                Context context = appContext == null ? this : appContext;
                ReviewClient reviewClient = new ReviewClient(new ReviewSession(context));
                ReviewSession session = reviewClient.session;
                core.Logger logger = ReviewSession.LOGGER;
                logger.log(4, "requestInAppReview (%s)", new Object[]{session.packageName});
                Task reviewTask;
                // Without a service client the task is failed at once with ReviewError, so the
                // review listener still gets a finished task.
                if (session.serviceClient == null) {
                    logger.log(6, "Play Store app is either not installed or not the official version", new Object[0]);
                    ReviewError error = new ReviewError();
                    reviewTask = new Task<>();
                    reviewTask.setException(error);
                } else {
                    TaskSource taskSource = new TaskSource();
                    // The request is posted to the service client, and the task from the task
                    // source completes when the runnable sets a result.
                    session.serviceClient.post(new ReviewRunnable(session, taskSource, taskSource, 1));
                    reviewTask = (Task) taskSource.task;
                }
                ReviewInfoListener reviewListener = new ReviewInfoListener(this, reviewClient, 2);
                reviewTask.listenerQueue.add(new OnCompleteForwarder<>(executor, reviewListener));
                reviewTask.notifyListeners();
                reviewTask.addListener(executor, new i_2(14));
                Log.d("MainActivity", "in app token complete, show in app review if available");
            } else {
                // Below the threshold, the counter is incremented and saved asynchronously with
                // apply.
                sleepManager.editor.putInt("in_app_review_token", sleepManager.prefs.getInt("in_app_review_token", 0) + 1);
                sleepManager.editor.apply();
                Log.d("MainActivity", "in app update token");
            }

            Log.d("MainActivity", "in app review token : " + sleepManager.prefs.getInt("in_app_review_token", 0));
        }
    }

    @Override
    public final void onDestroy() {
        // A loaded native ad is released before the loader itself, and then the banner.
        if ( nativeAd != null )
        {
            nativeAdLoader.destroy( nativeAd );
        }
        nativeAdLoader.destroy();
        bannerAdView.destroy();
        // Pending countdown ticks are dropped so that none runs against this destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        String metadata = PlaybackState.metadata;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        initViews();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The saved index is always NO_SELECTION, whatever item was checked.
        bundle.putInt("selected_index", NO_SELECTION);
    }

    /**
     * Logs the call, then starts the activity with the given context. A null intent is ignored.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;
        context.startActivity(intent);
    }

}
