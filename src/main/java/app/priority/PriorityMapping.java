/*
 * Converts Priority values to integer codes and back. The static block fills the map first and
 * then builds the SparseArray from its entries, so both directions agree: fromValue(2) gives
 * HIGHEST and toValue(VERY_LOW) gives 1. An unknown code makes fromValue throw
 * IllegalArgumentException. A priority missing from the map makes toValue throw
 * IllegalStateException.
 */
package app.priority;


import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import com.google.android.datatransport.Priority;

public abstract class PriorityMapping {
    public static final SparseArray priorityValues;
    public static final HashMap priorityCodes = new HashMap();

    static {
        priorityValues = new SparseArray();
        priorityCodes.put(Priority.DEFAULT, 0);
        priorityCodes.put(Priority.VERY_LOW, 1);
        priorityCodes.put(Priority.HIGHEST, 2);
        for (Priority priority : (Set<Priority>) priorityCodes.keySet()) {
            priorityValues.append(((Integer) priorityCodes.get(priority)).intValue(), priority);
        }
    }

    public static Priority fromValue(int i) {
        Priority priority = (Priority) priorityValues.get(i);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException("Unknown Priority for value " + i);
    }

    public static int toValue(Priority priority) {
        Integer num = (Integer) priorityCodes.get(priority);
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
