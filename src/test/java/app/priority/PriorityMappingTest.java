/*
 * Checks that every Priority converts to an int and back to itself, that HIGHEST maps to 2, and
 * that an unknown value throws a message naming it.
 */
package app.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.datatransport.Priority;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {
    @Test
    public void mapsBothWays() {
        // Looping over all constants means a Priority added without a mapping would fail this
        // round trip.
        for (Priority priority : Priority.values()) {
            assertEquals(priority, PriorityMapping.fromValue(PriorityMapping.toValue(priority)));
        }
        assertEquals(2, PriorityMapping.toValue(Priority.HIGHEST));
    }

    @Test
    public void refusesUnknownValue() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromValue(5));
        assertEquals("Unknown Priority for value 5", e.getMessage());
    }
}
