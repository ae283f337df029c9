/*
 * Key set view that takes membership and size from a LookupMap but takes iteration and array
 * copying from an item list. The two sources must hold the same keys for size and iteration to
 * agree.
 */
package app.util;

import app.core.LookupMap;
import java.util.Iterator;

public final class MapKeySet extends KeySetBase {
    public final transient LookupMap map;
    public final transient ItemList list;

    public MapKeySet(LookupMap lookupMap, ItemListView itemListView) {
        this.map = lookupMap;
        this.list = itemListView;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        return this.list.copyIntoArray(i, objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present only when the map returns a non-null value for it, so a key
        // mapped to null reads as absent.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        // Iteration starts at index 0 of the list.
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
