/*
 * Base for serializable collections that reject every mutating call with
 * UnsupportedOperationException. Subclasses supply contains, size and copyInto. A subclass may
 * also expose a backing array through internalArray together with getStartIndex and getEndIndex,
 * and toArray then copies that slice directly.
 */
package app.util;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {

    /**
     * Zero-length template that makes toArray() return a plain Object[].
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Reached only through toArray when internalArray is non-null, so a subclass that returns an
     * array must override this and getStartIndex.
     */
    int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public abstract boolean contains(Object obj);

    abstract int copyInto(int i, Object[] objArr);

    @Override // java.util.AbstractCollection, java.util.AbstractCollection, java.util.Collection, java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    /**
     * Null means there is no backing array, and toArray then fills its result through copyInto.
     */
    Object[] internalArray() {
        return null;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.AbstractCollection, java.util.Collection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.AbstractCollection, java.util.Collection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.AbstractCollection, java.util.Collection, java.util.Collection
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override // java.util.AbstractCollection, java.util.AbstractCollection, java.util.Collection, java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        if (length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, getStartIndex(), getEndIndex(), objArr.getClass());
            }
            // Truncating to zero first means the following copy only allocates a fresh array of
            // the right component type and carries over none of the caller's stale elements.
            if (length != 0) {
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
        } else if (length > size) {
            objArr[size] = null;
        }
        copyInto(0, objArr);
        return objArr;
    }
}
