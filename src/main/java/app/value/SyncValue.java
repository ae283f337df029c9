/*
 * Query result that holds a value already computed. getValue and await both return it directly, so
 * await never suspends.
 */
package app.value;

import kotlin.coroutines.Continuation;

public final class SyncValue implements app.cash.sqldelight.db.QueryResult {
    public final Object value;

    @Override
    public Object getValue() {
        return value;
    }

    public SyncValue(Object value) {
        super();
        this.value = value;
    }




    @Override
    public Object await(Continuation continuation) {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SyncValue && kotlin.jvm.internal.Intrinsics.areEqual(value, ((SyncValue) other).value);
    }



    @Override
    public int hashCode() {
        // A null value hashes to 0, in line with equals treating two null values as equal.
        return value == null ? 0 : value.hashCode();
    }



    @Override
    public String toString() {
        return "Value(value=" + value + ")";
    }
}
