/*
 * Dashboard event carrying a search query that, unlike in OnCustomersSearchQueryChangedEvent, may
 * be null; equality, hash code and text form all handle that case.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class SearchProductsEvent implements DashboardEvent {
    public final String searchQuery;

    public SearchProductsEvent(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public boolean equals(Object obj) {
        if (this == obj) {

            return true;
        }
        if (!(obj instanceof SearchProductsEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.searchQuery, ((SearchProductsEvent) obj).searchQuery);
    }

    public int hashCode() {
        String str = this.searchQuery;
        // A null query hashes to 0, and two events with null queries are equal.
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {

        // A null query prints as SearchProducts(searchQuery=null).
        return new StringBuilder("SearchProducts(searchQuery=").append(this.searchQuery).append(")").toString();
    }
}
