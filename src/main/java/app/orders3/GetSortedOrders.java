/*
 * An immutable view event that carries a search query and compares by value. Two events are equal
 * when their queries match, two null queries included, so they behave like keys in sets and maps.
 */
package app.orders3;

import kotlin.jvm.internal.Intrinsics;

public final class GetSortedOrders implements ViewEvent {
    public final String searchQuery;

    public GetSortedOrders(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GetSortedOrders)) {
            return false;
        }
        GetSortedOrders getSortedOrders = (GetSortedOrders) object;
        if (!Intrinsics.areEqual(this.searchQuery, getSortedOrders.searchQuery)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.searchQuery;
        // A null query hashes to 0, which keeps hashCode consistent with equals treating two null
        // queries as equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("GetSortedOrders(searchQuery=").append(this.searchQuery).append(")").toString();
    }
}
