package app.priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

import transport.JobPriority;

/**
 * Two-way mapping between job priorities and stable integer values; both tables are filled once at
 * class load.
 */
public final class PriorityMapping {

    public static HashMap<JobPriority, Integer> priorityValues = new HashMap<>();
    public static SparseArray<JobPriority> priorities = new SparseArray<>();

    // Fixed integer value for each priority, plus the reverse lookup built from it
    static {
        priorityValues.put(JobPriority.DEFAULT, 0);
        priorityValues.put(JobPriority.VERY_LOW, 1);
        priorityValues.put(JobPriority.HIGHEST, 2);

        // The reverse table is built from the forward map, so each value must be unique or a later
        // priority overwrites an earlier one.
        for (JobPriority priority : priorityValues.keySet()) {
            priorities.append(priorityValues.get(priority), priority);
        }
    }

    /**
     * Maps {@link JobPriority} to its integer value.
     */
    public static int toValue(@NonNull JobPriority priority) {
        Integer value = priorityValues.get(priority);

        // Thrown for a priority that has no entry in the table.
        if (value == null) {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }

        return value;
    }

    /**
     * Maps integer values back to {@link JobPriority}.
     */
    @NonNull
    public static JobPriority fromValue(int value) {
        JobPriority priority = priorities.get(value);

        // Thrown for any integer outside the mapped values.
        if (priority == null) {
            throw new IllegalArgumentException(
                    "Unknown Priority for value " + value);
        }

        return priority;
    }
}
