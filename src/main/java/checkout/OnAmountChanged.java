package checkout;

/**
 * value is kept as the raw entered text, not a parsed number, so "1" and "1.0" are different
 * events.
 */
public final class OnAmountChanged implements OrderFormEvent {

    public final String value;
    public final ProductItem productItem;

    public OnAmountChanged(String value, ProductItem productItem) {
        xv.a_2.m(value, "value");
        xv.a_2.m(productItem, "productItem");
        this.value = value;
        this.productItem = productItem;
    }

    public final ProductItem getProductItem() { return productItem; }

    public final String getValue() { return value; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnAmountChanged)) return false;
        OnAmountChanged that = (OnAmountChanged) other;
        return xv.a_2.f(value, that.value) && xv.a_2.f(productItem, that.productItem);
    }

    /**
     * Hash is the value hash times 31 plus the productItem hash, matching the two fields compared
     * in equals.
     */
    public int hashCode() {
        return value.hashCode() * 31 + productItem.hashCode();
    }

    public String toString() {
        return "OnAmountChanged(value=" + value + ", productItem=" + productItem + ")";
    }
}
