/*
 * Immutable cart event carrying the suggested Product that was tapped, a products.form.Product
 * rather than the ProductItem the other item events use; equality and hash defer to that Product.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;
import products.form.Product;

public final class ProductHintClicked implements CartEvent {
    private final Product product;

    public ProductHintClicked(Product product) {
        // Null throws, so hashCode can call the field directly.
        Intrinsics.checkNotNullParameter(product, "product");
        this.product = product;
    }

    public final Product component1() {
        return product;
    }

    public final ProductHintClicked copy(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        return new ProductHintClicked(product);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductHintClicked)) {
            return false;
        }
        ProductHintClicked productHintClicked = (ProductHintClicked) other;
        if (!Intrinsics.areEqual(this.product, productHintClicked.product)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.product.hashCode();
    }

    public String toString() {
        // Printed under the label OnProductHintClicked.
        return "OnProductHintClicked(product=" + this.product + ")";
    }
}
