/*
 * Map comparison that requires equal sizes, and a lookup that steps between fixed codes.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class MapUtilsKt {
    /**
     * Throws IllegalArgumentException unless the sizes match, then checks each entry of map2
     * against map; two empty maps are equal.
     */
    public static  boolean mapsEqual(Map map, Map map2) {
        Intrinsics.checkNotNullParameter(map, "thisMap");
        Intrinsics.checkNotNullParameter(map2, "otherMap");
        if (!(map.size() == map2.size())) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (map2.isEmpty()) {
            return true;
        } else {
            Iterator it = map2.entrySet().iterator();
            do {
                if (!it.hasNext()) {
                    return true;
                }
                Map.Entry entry = (Map.Entry) it.next();
                Intrinsics.checkNotNullParameter(entry, "element");
                Object obj = map.get(entry.getKey());

                if (obj != null) {
                    if (!Intrinsics.areEqual(obj, entry.getValue())) {
                        return false;
                    }
                } else if (entry.getValue() != null || !map.containsKey(entry.getKey())) {
                    return false;
                }
            } while (true);
        }
    }

    /**
     * Maps 0 to 1, 1 to 2 and 1000 to 1001; every other input gives 0.
     */
    public static  int nextCode(int i) {
        if (i != 0) {
            return i != 1 ? i != 1000 ? 0 : 1001 : 2;
        }
        return 1;
    }
}
