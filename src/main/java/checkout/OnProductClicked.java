/*
 * Immutable order-form event pairing the Product that was picked with the ProductItem it was
 * picked for; the two fields must both match for equality, and both feed the hash.
 */
package checkout;

import kotlin.jvm.internal.Intrinsics;
import products.form.Product;

public final class OnProductClicked implements OrderFormEvent {
    public final Product product;
    public final ProductItem productItem;

    public OnProductClicked(Product product, ProductItem productItem) {
        // Both arguments are null-checked, so equals and hashCode never deal with a missing field.
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(productItem, "productItem");
        this.product = product;
        this.productItem = productItem;
    }

    public final Product getProduct() {
        return product;
    }

    public final ProductItem getProductItem() {
        return productItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnProductClicked)) {
            return false;
        }
        OnProductClicked onProductClicked = (OnProductClicked) obj;
        if (Intrinsics.areEqual(this.product, onProductClicked.product) && Intrinsics.areEqual(this.productItem, onProductClicked.productItem)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the product hash plus the item hash; product 2 and item 5 give 67,
        // while swapping them gives 157, so the field order changes the result.
        return this.productItem.hashCode() + (this.product.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnProductClicked(product=" + this.product + ", productItem=" + this.productItem + ')';
    }
}
