/*
 * Map.Entry view of one key in a CompactHashMap. It caches the key's slot in the map's parallel
 * keys and values arrays, and checks that slot again before each access, because removals can move
 * entries. When the map has switched to a delegate Map (getMap() non-null), reads and writes go
 * straight to that map. Otherwise they use the arrays, and a key that has gone reads as null.
 */
package app.util;

import java.util.Map;

public final class CompactHashMapEntry extends AbstractEntry {
    public final CompactHashMap map;
    public final Object key;
    /**
     * Last known slot of key in map.keys and map.values; -1 means the key was not found on the
     * last lookup.
     */
    public int index;

    /**
     * i must be a valid slot at construction. The key is captured once and stays fixed even if the
     * map later moves or removes it.
     */
    public CompactHashMapEntry(CompactHashMap compactHashMap, int i) {
        this.map = compactHashMap;
        Object[] objArr = compactHashMap.keys;
        // getClass() forces a NullPointerException here if the keys array has not been allocated.
        objArr.getClass();
        this.key = objArr[i];
        this.index = i;
    }

    /**
     * Keeps the cached index only if it is still inside the map's size and still holds an equal
     * key. Otherwise it searches again with indexOf, which may yield -1. Example: index 5 after
     * the map shrank to size 3 triggers a new lookup.
     */
    public final void refreshIndex() {
        int i = this.index;
        Object obj = this.key;
        CompactHashMap compactHashMap = this.map;
        if (i == -1 || i >= compactHashMap.size()) {
            Object objObj = CompactHashMap.NOT_FOUND;
            this.index = compactHashMap.indexOf(obj);
            return;
        }
        int i2 = this.index;
        Object[] objArr = compactHashMap.keys;
        objArr.getClass();
        if (SelectionComposables.equalsNullable(obj, objArr[i2])) {
            return;
        }
        Object objObj2 = CompactHashMap.NOT_FOUND;
        this.index = compactHashMap.indexOf(obj);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        CompactHashMap compactHashMap = this.map;
        Map mapMap = compactHashMap.getMap();
        Object obj = this.key;
        if (mapMap != null) {
            return mapMap.get(obj);
        }
        // Refresh first so a slot reused by another key is never read as this key's value.
        refreshIndex();
        int i = this.index;
        if (i == -1) {
            return null;
        }
        Object[] objArr = compactHashMap.values;
        objArr.getClass();
        return objArr[i];
    }

    @Override
    public final Object setValue(Object obj) {
        CompactHashMap compactHashMap = this.map;
        Map mapMap = compactHashMap.getMap();
        Object obj2 = this.key;
        if (mapMap != null) {
            return mapMap.put(obj2, obj);
        }
        // If the key was removed, setValue puts it back through put and reports null as the old
        // value. Otherwise it overwrites the slot in place and returns the old value.
        refreshIndex();
        int i = this.index;
        if (i == -1) {
            compactHashMap.put(obj2, obj);
            return null;
        }
        Object[] objArr = compactHashMap.values;
        objArr.getClass();
        Object obj3 = objArr[i];
        objArr[i] = obj;
        return obj3;
    }
}
