/*
 * A static lock and instance map shared class-wide, plus a per-object property store.
 */
package app.analytics2;

import java.util.LinkedHashMap;

public final class EventStore
{
    public static final Object lock = new Object();
    public static final LinkedHashMap instances = new LinkedHashMap<>();

    public final PropertyStore store = new PropertyStore();
}
