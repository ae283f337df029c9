/*
 * Bitmap plus extras, returned by the get method of both cache interfaces, compared by value on
 * both fields and printed as Value(bitmap=..., extras=...).
 */
package app.memory;

import android.graphics.Bitmap;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;


public final class CacheValue {
    public final Bitmap bitmap;
    public final Map<String, ?> extras;

    public CacheValue(Bitmap bitmap, Map<String, ?> extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CacheValue)) return false;
        CacheValue value = (CacheValue) object;
        // Intrinsics.areEqual compares through equals and counts two nulls as equal, so values
        // built from the same bitmap and equal extras match.
        return Intrinsics.areEqual(bitmap, value.bitmap) && Intrinsics.areEqual(extras, value.extras);
    }

    @Override
    public int hashCode() {
        int result = bitmap.hashCode();
        result = 31 * result + extras.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("Value(bitmap=").append(bitmap).append(", extras=").append(extras).append(')').toString();
    }
}
