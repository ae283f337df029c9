/*
 * Builds, once when the class loads, a table that turns a Mode ordinal into a switch case number.
 */
package app.ui.compose;

import app.mode.Mode;

public abstract class SwitchMaps {
    // Case labels for switches over Mode, indexed by ordinal.
    public static final int[] $SwitchMap$app$mode$Mode;

    static {
        // Unassigned slots keep Java's int default of 0, so an ordinal past 2 matches no case;
        // ordinal 1 maps to case 2.
        int[] ordinals = new int[Mode.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$mode$Mode = ordinals;
    }
}
