/*
 * Value holder for search text that may be null, with equality, hash and string form based on that
 * text alone.
 */
package app.sync6;


import kotlin.jvm.internal.Intrinsics;

public final class Search {
    public final String searchQuery;

    public Search(String str) {
        // There is no null check, unlike SearchState, so null is an allowed query.
        this.searchQuery = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Search)) {
            return false;
        }
        Search other = (Search) obj;
        if (Intrinsics.areEqual(this.searchQuery, other.searchQuery)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.searchQuery;
        // A null query hashes to 0, which keeps hashCode consistent with equals, since equals
        // treats two nulls as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Search(searchQuery=").append(this.searchQuery).append(")").toString();
    }
}
