/*
 * Gives three Priority constants fixed integer codes and converts in both directions. The static
 * initializer fills the forward HashMap first and then builds the reverse SparseArray from it, so
 * the two tables agree. toValue and fromValue are plain lookups that throw instead of returning
 * null.
 */
package app.priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {

    public static HashMap<Priority, Integer> priorityValues = new HashMap<>();
    public static SparseArray<Priority> priorities = new SparseArray<>();

    // Fixed integer value for each priority, plus the reverse lookup built from it
    static {
        priorityValues.put(Priority.DEFAULT, 0);
        priorityValues.put(Priority.VERY_LOW, 1);
        priorityValues.put(Priority.HIGHEST, 2);

        // HashMap order may not yield ascending keys, but SparseArray.append falls back to a
        // sorted insert when a key is not larger than the existing ones.
        for (Priority priority : priorityValues.keySet()) {
            priorities.append(priorityValues.get(priority), priority);
        }
    }

    /**
     * Maps {@link Priority} to its integer value.
     */
    public static int toValue(@NonNull Priority priority) {
        Integer value = priorityValues.get(priority);

        // Any Priority outside the three mapped entries ends here as an IllegalStateException.
        if (value == null) {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }

        return value;
    }

    /**
     * Maps integer values back to {@link Priority}.
     */
    @NonNull
    public static Priority fromValue(int value) {
        Priority priority = priorities.get(value);

        // Only 0, 1 and 2 resolve; fromValue(3) or any negative value throws.
        if (priority == null) {
            throw new IllegalArgumentException(
                    "Unknown Priority for value " + value);
        }

        return priority;
    }
}
