/*
 * Covers three screens under Robolectric: the social page that MainActivity opens from its drawer,
 * the permission screen, and the redirect screen. Social links are inserted into the database,
 * listed in a RecyclerView, opened with ACTION_VIEW on tap, and the page closes on back. The
 * permission screen must ask with request code 102 and start the player only on a granted result.
 * The redirect screen opens the URL stored in the "setting" preferences, or shows a snackbar when
 * there is none.
 */
package com.renratro.radiosoumirock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationView;
import com.renratro.radiosoumirock.activities.ActivityPermission;
import com.renratro.radiosoumirock.activities.ActivityRedirect;
import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirock.database.dao.AppDatabase;
import com.renratro.radiosoumirocknettiradio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import fragments.ContentDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class SocialPermissionRedirectTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        // Runs before every test so a database instance held from an earlier test is not reused
        // through the static field.
        AppDatabase.instance = null;
    }

    @Test
    public void socialPageListsLinksOpensTappedOneAndBackCloses() {
        // The image URLs point at loopback port 1, where nothing is expected to answer, so the
        // test relies only on names and links.
        AppDatabase.getInstance(app).getDao().insertSocial("First link", "http://127.0.0.1:1/a.png", "https://example.com/one");
        AppDatabase.getInstance(app).getDao().insertSocial("Second link", "http://127.0.0.1:1/b.png", "https://example.com/two");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.drawer_social));
        // Idling lets the fragment transaction and the list layout finish before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ContentDialogFragment page = (ContentDialogFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("First link", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Second link", ((TextView) list.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());
        // Empties the started-activity queue so the next entry read is the one caused by the
        // click.
        shadowOf(app).clearNextStartedActivities();
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/two", opened.getDataString());

        page.requireView().findViewById(R.id.btn_back).performClick();
        // Waits 300 ms so the close can complete; the assertion accepts a page that is still being
        // removed or one already detached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(page.isRemoving() || !page.isAdded());
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void permissionScreenAsksWithCode102AndOpensPlayerOnlyWhenGranted() {
        ActivityPermission screen = Robolectric.buildActivity(ActivityPermission.class).setup().get();
        screen.findViewById(R.id.btn_allow_permission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        shadowOf(app).clearNextStartedActivities();

        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
        // A denied result and an empty result array must both start nothing; only the granted
        // result below may open MainActivity.
        screen.onRequestPermissionsResult(102, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        screen.onRequestPermissionsResult(102, permissions, new int[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
        screen.onRequestPermissionsResult(102, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterClosesPermissionScreen() {
        ActivityPermission screen = Robolectric.buildActivity(ActivityPermission.class).setup().get();
        screen.findViewById(R.id.btn_later).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void redirectOpensStoredUrlAndFinishes() {
        // The URL goes into the "setting" preferences under redirect_url before the screen is
        // created.
        app.getSharedPreferences("setting", 0).edit().putString("redirect_url", "https://example.com/new-app").apply();
        ActivityRedirect screen = Robolectric.buildActivity(ActivityRedirect.class).setup().get();
        screen.findViewById(R.id.btn_redirect).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/new-app", opened.getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void redirectWithoutUrlShowsSnackbarAndCloseFinishes() {
        ActivityRedirect screen = Robolectric.buildActivity(ActivityRedirect.class).setup().get();
        screen.findViewById(R.id.btn_redirect).performClick();
        // The snackbar is shown through the main looper, so the looper is idled before its text
        // view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View text = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(screen.getString(R.string.redirect_error), ((TextView) text).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The close button must finish the screen even though no URL was opened.
        screen.findViewById(R.id.btn_close).performClick();
        assertTrue(screen.isFinishing());
    }
}
