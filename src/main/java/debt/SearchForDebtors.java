/*
 * Event carrying the text to filter debtors by. Equality and hashing follow that text alone.
 */
package debt;

import kotlin.jvm.internal.Intrinsics;

public final class SearchForDebtors implements DebtEvent {
    public final String searchQuery;

    /**
     * There is no null check, so the query may be null, and equals, hashCode and toString all
     * accept that.
     */
    public SearchForDebtors(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SearchForDebtors)) {
            return false;
        }
        SearchForDebtors searchForDebtors = (SearchForDebtors) object;
        if (!Intrinsics.areEqual(this.searchQuery, searchForDebtors.searchQuery)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String query = this.searchQuery;
        // A null query hashes to 0, which matches equals treating two nulls as equal.
        if (query == null) {
            return 0;
        }
        return query.hashCode();
    }

    public String toString() {
        return new StringBuilder("SearchForDebtors(searchQuery=").append(this.searchQuery).append(")").toString();
    }
}
