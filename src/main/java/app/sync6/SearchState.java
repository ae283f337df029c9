/*
 * Immutable search screen state: the current query text and whether the search field is shown,
 * compared by value.
 */
package app.sync6;

import kotlin.jvm.internal.Intrinsics;

public final class SearchState {
    public final String searchQuery;
    public final boolean showSearchTextField;

    public SearchState(String searchQuery, boolean showSearchTextField) {
        // The query is never null, so hashCode and toString can use it directly.
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.searchQuery = searchQuery;
        this.showSearchTextField = showSearchTextField;
    }

    /**
     * Copy helper whose mask picks the fields to keep: bit 1 keeps the query and bit 2 keeps the
     * flag. For example, copy$default(s, "", false, 2) gives an empty query with s's flag, and
     * copy$default(s, null, x, 1) keeps s's query and sets the flag to x.
     */
    public static SearchState copy$default(SearchState searchState, String str, boolean z, int i) {
        if ((i & 1) != 0) {
            str = searchState.searchQuery;
        }
        boolean z2 = (i & 2) != 0 ? searchState.showSearchTextField : z;
        searchState.getClass();
        // Checks the resolved query, so passing null without bit 1 set fails here.
        Intrinsics.checkNotNullParameter(str, "searchQuery");
        return new SearchState(str, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchState)) {
            return false;
        }
        SearchState other = (SearchState) obj;
        if (Intrinsics.areEqual(this.searchQuery, other.searchQuery) && this.showSearchTextField == other.showSearchTextField) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: query "a" (hash 97) with the field shown gives 97 * 31 + 1 = 3008.
        return (this.searchQuery.hashCode() * 31) + (this.showSearchTextField ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SearchState(searchQuery=" + this.searchQuery + ", showSearchTextField=" + this.showSearchTextField + ")";
    }
}
