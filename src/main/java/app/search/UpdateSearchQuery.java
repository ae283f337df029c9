/*
 * Search event that carries the new query text; equality, hashing and text form all depend on that
 * text.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateSearchQuery implements SearchEvent {
    public final String query;

    public UpdateSearchQuery(String query) {
        // Rejecting null here means hashCode can always call query.hashCode.
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateSearchQuery)) return false;

        UpdateSearchQuery that = (UpdateSearchQuery) o;
        return Intrinsics.areEqual(query, that.query);
    }

    @Override
    public int hashCode() {
        return query.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("UpdateSearchQuery(query=").append(query).append(")").toString();
    }
}
