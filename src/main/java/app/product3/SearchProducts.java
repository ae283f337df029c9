/*
 * Carries a product-list intent with the search text, which may be null; equality and hash both
 * come from that string.
 */
package app.product3;

public final class SearchProducts implements ProductListIntent {
    public final String searchQuery;

    public SearchProducts(String str) {
        this.searchQuery = str;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchProducts) {
                // areEqual treats two null queries as equal, so two searches that both have a null
                // query compare equal.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.searchQuery, ((SearchProducts) obj).searchQuery)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.searchQuery;
        // A null query hashes to 0, matching the null-tolerant equals above; toString then prints
        // "searchQuery=null".
        return str != null ? str.hashCode() : 0;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SearchProducts(searchQuery=");
        stringBuilder.append(this.searchQuery);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
