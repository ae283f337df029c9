/*
 * Holds one process-wide raw HashMap, created once at class initialization.
 */
package app.core;

import java.util.HashMap;

public abstract class InstanceCache {
    public static final HashMap cache;

    static {
        cache = new HashMap();
    }
}
