/*
 * Carries a product-list intent with the chosen ProductSortOrder; equality and hash depend only on
 * that order.
 */
package app.product3;

import products.form.ProductSortOrder;

public final class SortingTypeSelected implements ProductListIntent {
    public final ProductSortOrder sortingType;

    public SortingTypeSelected(ProductSortOrder productSortOrder) {
        this.sortingType = productSortOrder;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SortingTypeSelected) {
                // == compares identity, so only the same ProductSortOrder object makes two intents
                // equal.
                if (this.sortingType == ((SortingTypeSelected) obj).sortingType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Dereferences sortingType directly, so hashing needs a non-null order.
        return this.sortingType.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OnSortingTypeSelected(sortingType=");
        stringBuilder.append(this.sortingType);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
