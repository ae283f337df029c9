/*
 * Event carrying a clicked Product for the category form. equals, hashCode and toString defer to
 * the Product, so two events match whenever their products are equal.
 */
package app.conversation;

import kotlin.jvm.internal.Intrinsics;
import products.form.Product;

public final class ProductClicked implements CategoryFormEvent {
    public final Product product;

    public ProductClicked(Product product) {
        // Null is rejected up front, which hashCode relies on when it calls product.hashCode().
        Intrinsics.checkNotNullParameter(product, "product");
        this.product = product;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductClicked)) {
            return false;
        }
        return Intrinsics.areEqual(this.product, ((ProductClicked) obj).product);
    }

    @Override
    public final int hashCode() {
        return this.product.hashCode();
    }

    @Override
    public final String toString() {
        return "OnProductClicked(product=" + this.product + ")";
    }
}
