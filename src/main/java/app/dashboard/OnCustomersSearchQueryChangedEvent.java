/*
 * Dashboard event carrying a search query string that must not be null; equality, hash code and
 * text form all come from that string.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class OnCustomersSearchQueryChangedEvent implements DashboardEvent {

    public final String searchQuery;

    public OnCustomersSearchQueryChangedEvent(String str) {

        // An empty string passes this check; only null is rejected.
        Intrinsics.checkNotNullParameter(str, "searchQuery");
        this.searchQuery = str;
    }

    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCustomersSearchQueryChangedEvent)) {

            return false;
        }
        return Intrinsics.areEqual(this.searchQuery, ((OnCustomersSearchQueryChangedEvent) obj).searchQuery);
    }

    public int hashCode() {

        return this.searchQuery.hashCode();
    }

    public String toString() {
        // For example, the query "ab" prints as OnCustomersSearchQueryChanged(searchQuery=ab).
        return new StringBuilder("OnCustomersSearchQueryChanged(searchQuery=").append(this.searchQuery).append(")").toString();
    }
}
