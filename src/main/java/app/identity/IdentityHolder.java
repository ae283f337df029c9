/*
 * Gives each holder its own IdentityStore and IdentityEventQueue, plus a static map and lock
 * shared by all holders.
 */
package app.identity;

import java.util.LinkedHashMap;

public final class IdentityHolder {
    public static final Object LOCK = new Object();
    public static final LinkedHashMap instances;

    public final IdentityStore store;
    public final IdentityEventQueue eventQueue;

    static {
        instances = new LinkedHashMap();
    }

    public IdentityHolder() {
        this.store = new IdentityStore();
        this.eventQueue = new IdentityEventQueue();
    }
}
