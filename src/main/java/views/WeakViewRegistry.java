/*
 * Holds one static WeakHashMap, whose entries drop once their keys are garbage collected.
 */
package views;

import java.util.WeakHashMap;

public abstract class WeakViewRegistry {
    public static final WeakHashMap registry = new WeakHashMap();
}
