/*
 * Carries a product-list intent with a page number; equality compares the int directly.
 */
package app.product3;

public final class PageChanged implements ProductListIntent {
    public final int page;

    public PageChanged(int page) {
        this.page = page;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PageChanged) {
                if (this.page == ((PageChanged) obj).page) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A boxed Integer hashes to its own value, so page 3 hashes to 3, and equal pages always
        // give equal hashes.
        return Integer.valueOf(this.page).hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OnPageChanged(page=");
        stringBuilder.append(this.page);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
