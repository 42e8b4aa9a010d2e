/*
 * Checks a growable list of longs and the JSON text of a holder that pairs a from state and a to
 * state.
 */
package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.onesignal.x2_2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiFactoryAndDualHolderTest {
    @Test
    public void longListGrowsAndRefusesBadIndex() {
        MultiFactory list = new MultiFactory();
        // Forty values are added so the list must grow while keeping order. The last value is 39 ×
        // 3 = 117, and index 40 equals the size, so it is refused with a message naming both
        // numbers.
        for (long i = 0; i < 40; i++) {
            list.add(i * 3);
        }
        assertEquals(117, list.valueAt(39));
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> list.valueAt(40));
        assertEquals("Invalid index 40, size is 40", e.getMessage());
    }

    @Test
    public void dualHolderKind2PrintsJson() throws Exception {
        x2_2 from = new x2_2();
        x2_2 to = new x2_2();
        to.userId = "user";
        to.pushToken = "token";
        to.accepted = true;
        // With kind 2, toString is expected to give JSON holding from and to objects. accepted
        // true shows as isSubscribed true, while the untouched from object shows false.
        JSONObject json = new JSONObject(new DualHolder(from, to, 2).toString());
        assertEquals(false, json.getJSONObject("from").getBoolean("isSubscribed"));
        assertEquals(true, json.getJSONObject("to").getBoolean("isSubscribed"));
        assertEquals("user", json.getJSONObject("to").getString("userId"));
    }
}
