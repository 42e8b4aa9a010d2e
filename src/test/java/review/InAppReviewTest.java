/*
 * Launches the main screen five times and checks the launch counter kept in the "setting"
 * preferences under in_app_review_token, which reads 1, 2, 3, 4 and then stays at 4. Only the
 * fifth launch logs a failed review request under the MainActivity tag, as no store answers it
 * under Robolectric.
 */
package review;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.renratro.radiosoumirock.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InAppReviewTest {
    private static boolean reviewFailed() {
        // Logs build up across launches within one test, so this turns true at the fifth launch
        // and would stay true after it.
        return ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(item -> item.msg.startsWith("In-App Request Failed review.ReviewError"));
    }

    @Test
    public void fifthFreshStartAsksForReviewWhichFailsWithoutStore() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0);
        for (int start = 1; start <= 5; start++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Math.min(start, 4), prefs.getInt("in_app_review_token", 0));
            assertEquals(start == 5, reviewFailed());
        }
    }
}
