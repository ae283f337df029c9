/*
 * Search event that carries newly typed text; SearchViewModel stores it as the query and searches
 * with it.
 */
package app.sync6;


import kotlin.jvm.internal.Intrinsics;

public final class OnSearchQueryChanged implements SearchEvent {
    public final String query;

    public OnSearchQueryChanged(String query) {
        // Rejects a null query at construction, so hashCode can call query.hashCode with no null
        // check.
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSearchQueryChanged)) {
            return false;
        }
        OnSearchQueryChanged other = (OnSearchQueryChanged) obj;
        // Two events are equal when their texts are equal, whether or not they are the same
        // object.
        if (Intrinsics.areEqual(this.query, other.query)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.query.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnSearchQueryChanged(query=").append(this.query).append(")").toString();
    }
}
