/*
 * Serves as the entry set of an ImmutableMap backed by a caller-supplied entry array. size()
 * reports entryCount, and contains() checks an entry against the map's own lookup. iterator() and
 * copyInto() both go through one EntrySetAsList view, which is created on first use and kept in
 * asList.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableCollection {
    public final transient app.core.ImmutableMap map;
    public final transient Object[] entries;
    /**
     * size() returns this value as is; it is not derived from entries.length.
     */
    public final transient int entryCount;
    private transient ImmutableIndexedList asList;

    public ImmutableEntrySet(app.core.ImmutableMap map, Object[] entries, int entryCount) {
        this.map = map;
        this.entries = entries;
        this.entryCount = entryCount;
    }

    @Override
    public final int copyInto(int offset, Object[] dst) {
        // Lazily creates the cached list view.
        ImmutableIndexedList list = this.asList;
        if (list == null) {
            list = new EntrySetAsList(this);
            this.asList = list;
        }
        return list.copyIntoArray(offset, dst);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // A null value never matches. Otherwise an entry counts only when its value equals what
        // the map returns for its key.
        if (value == null || !value.equals(this.map.get(key))) {
            return false;
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        // Same cached list view as copyInto, so both see entries in one order.
        ImmutableIndexedList list = this.asList;
        if (list == null) {
            list = new EntrySetAsList(this);
            this.asList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
