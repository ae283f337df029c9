/*
 * An order-form event that pairs a new amount text with the ProductItem it applies to. Two events
 * are equal only when both the text and the item are equal.
 */
package checkout;

public final class OnAmountChanged implements OrderFormEvent {

    public final String value;
    public final ProductItem productItem;

    public OnAmountChanged(String value, ProductItem productItem) {
        // Both arguments are checked for null before they are stored, so later hashing and
        // equality can dereference them.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productItem, "productItem");
        this.value = value;
        this.productItem = productItem;
    }

    public final ProductItem getProductItem() { return productItem; }

    public final String getValue() { return value; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnAmountChanged)) return false;
        OnAmountChanged that = (OnAmountChanged) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(value, that.value) && kotlin.jvm.internal.Intrinsics.areEqual(productItem, that.productItem);
    }

    public int hashCode() {
        // Combines both fields. For example, value hash 5 and item hash 7 give 5*31+7 = 162.
        return value.hashCode() * 31 + productItem.hashCode();
    }

    public String toString() {
        return "OnAmountChanged(value=" + value + ", productItem=" + productItem + ")";
    }
}
