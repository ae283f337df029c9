/*
 * Maps int keys to int values using separate chaining. Each bucket in table holds a linked list of
 * HashEntry nodes, and the key itself is stored as the hash. put grows the table once count
 * reaches threshold. clone gives the copy its own bucket array and clones each chain head into it.
 */
package eq;

public final class IntHashMap implements Cloneable {
    public transient int count;
    public transient HashEntry[] table;
    public int threshold;

    public final boolean containsKey(int key) {
        // Clearing the sign bit keeps the bucket index non-negative, e.g. key -7 becomes
        // 2147483641 before the modulo.
        final int v = key & 0x7fffffff;
        HashEntry[] t = table;
        int index = v % t.length;
        HashEntry e = t[index];
        while (e != null) {
            if (e.hash == key && e.key == key) {
                return true;
            }
            e = e.next;
        }
        return false;
    }

    public final int getValue(int key) {
        final int v = key & 0x7fffffff;
        HashEntry[] t = table;
        int index = v % t.length;
        HashEntry e = t[index];
        while (e != null) {
            if (e.hash == key && e.key == key) {
                return e.value;
            }
            e = e.next;
        }
        // A missing key gives 0, which looks the same as a stored 0; use containsKey to tell the
        // two apart.
        return 0;
    }

    public final void put(int key, int value) {
        final int v = key & 0x7fffffff;
        HashEntry[] t = table;
        int index = v % t.length;
        HashEntry e = t[index];
        while (e != null) {
            if (e.hash == key && e.key == key) {
                e.value = value;
                return;
            }
            e = e.next;
        }
        // Growth happens only when a new key is inserted, never when an existing value is
        // overwritten.
        if (count >= threshold) {
            HashEntry[] oldTab = table;
            int oldCapacity = oldTab.length;
            // Capacity becomes 2n+1, e.g. 150 grows to 301 with threshold (int)(301*0.75) = 225.
            int newCapacity = oldCapacity * 2 + 1;
            HashEntry[] newTab = new HashEntry[newCapacity];
            threshold = (int) (newCapacity * 0.75f);
            table = newTab;

            int i = oldCapacity;
            while (i-- > 0) {
                for (HashEntry old = oldTab[i]; old != null; old = e) {
                    e = old.next;
                    int idx = (old.hash & 0x7fffffff) % newCapacity;
                    old.next = newTab[idx];
                    newTab[idx] = old;
                }
            }

            // The bucket index must be computed again against the new length, or the entry would
            // go into the wrong chain.
            t = table;
            index = v % t.length;
        }

        // New entries are linked at the head of their chain.
        e = new HashEntry(key, key, value, t[index]);
        t[index] = e;
        count++;
    }

    @Override
    public final Object clone() {
        try {
            IntHashMap t = (IntHashMap) super.clone();
            t.table = new HashEntry[table.length];

            int i = table.length;
            while (i-- > 0) {

                t.table[i] = table[i] != null
                        ? (HashEntry) table[i].clone() : null;
            }
            return t;
        } catch (CloneNotSupportedException e) {

            // this shouldn't happen, since we are Cloneable
            throw new InternalError();
        }
    }

    public IntHashMap() {
        this(150, 0);
    }

    public IntHashMap(int initialCapacity) {
        this(65537, 0);
    }

    public IntHashMap(int initialCapacity, int loadFactor) {
        // A negative capacity is rejected, and 0 becomes 1 so the modulo in lookups never divides
        // by zero; the threshold is three quarters of the capacity, e.g. 150 gives 112.
        if (initialCapacity < 0) {
            throw new IllegalArgumentException(aq.a_2.a(initialCapacity, "illegal.capacity.1"));
        }
        if (initialCapacity == 0) {
            initialCapacity = 1;
        }

        table = new HashEntry[initialCapacity];
        threshold = (int) (initialCapacity * 0.75f);
    }
}
