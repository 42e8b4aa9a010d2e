/*
 * Starts MainActivity under Robolectric, where no store service answers, to check the in-app
 * update wiring. It covers four things: one shared component across starts, the update info
 * request failing with code -9, a toast for each update result, and the update flow starting only
 * when an update is available. Each test clears the static component first, so the first start in
 * a test builds a new one.
 */
package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.applovin.exoplayer2.a.UpdateInfoListener;
import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirocknettiradio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {
    @Before
    public void noComponentYet() {
        // updateComponent is static, so without this reset a component built in an earlier test
        // would be reused.
        SharedHelpers.updateComponent = null;
    }

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper then
     * lets the posted update request fail and log.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Counts the -9 error lines logged under the PlayCore tag, one for each failed update info
     * request.
     */
    private static long updateErrors() {
        return ShadowLog.getLogsForTag("PlayCore").stream()
                .filter(item -> item.msg.equals("AppUpdateService : onError(-9)")).count();
    }

    @Test
    public void freshStartsShareOneComponentAndWithoutStoreStartNoFlow() {
        MainActivity first = start();
        AppComponent component = SharedHelpers.updateComponent;
        MainActivity second = start();
        assertSame(component, SharedHelpers.updateComponent);
        assertSame(first.updateManager, second.updateManager);
        // Each start makes one request, so two starts log two errors, even though the component is
        // shared.
        assertEquals(2, updateErrors());
        assertEquals(-9, ((InstallException) first.updateManager.requestUpdateInfo().getException()).errorCode);
        assertNull(shadowOf(first).getLastIntentSenderRequest());
        assertNull(shadowOf(second).getLastIntentSenderRequest());
    }

    @Test
    public void updateResultToastsAndAsksAgainOnFailure() {
        MainActivity activity = start();
        // 124 is the request code of the update flow. A cancel only shows a toast, and a success
        // also shows one, so after a single start the count stays at 1. Any other result shows the
        // failure toast and asks for update info again, which logs a second error.
        activity.onActivityResult(124, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.msg_cancel_update), ShadowToast.getTextOfLatestToast());
        activity.onActivityResult(124, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.msg_success_update), ShadowToast.getTextOfLatestToast());
        assertEquals(1, updateErrors());
        activity.onActivityResult(124, Activity.RESULT_FIRST_USER, null);
        assertEquals(activity.getString(R.string.msg_failed_update), ShadowToast.getTextOfLatestToast());
        assertEquals(2, updateErrors());
    }

    @Test
    public void availableUpdateStartsFlowWithCode124() {
        MainActivity activity = start();
        Bundle bundle = new Bundle();
        bundle.putParcelable("blocking.intent",
                PendingIntent.getActivity(activity, 0, new Intent("update"), PendingIntent.FLAG_IMMUTABLE));
        // With availability 1 the listener starts no flow. After the value changes to 2, a new
        // listener starts the blocking intent with request code 124.
        bundle.putInt("update.availability", 1);
        Task<UpdateInfo> none = new Task<>();
        none.setResult(new UpdateInfo(bundle));
        new UpdateInfoListener(activity, 2).onComplete(none);
        assertNull(shadowOf(activity).getLastIntentSenderRequest());

        bundle.putInt("update.availability", 2);
        Task<UpdateInfo> available = new Task<>();
        available.setResult(new UpdateInfo(bundle));
        new UpdateInfoListener(activity, 2).onComplete(available);
        assertEquals(124, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }
}
