/*
 * Pairs a list of ProductListItem rows with four totals: a product count, a number and an amount
 * of products, and a purchase amount. The constructor takes every value as given and checks only
 * that the list is not null. It does not compute the totals from the list. Equality and hashing
 * cover all five fields, and the list is compared element by element through its own equals.
 */
package product.list;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsWithSummary {
    public final int totalProducts;
    public final double numberOfProducts;
    public final double amountOfProducts;
    public final double purchaseAmount;
    public final List<ProductListItem> products;

    /**
     * The totals are stored exactly as passed in, so they can disagree with products if the caller
     * computes them from something else.
     */
    public ProductsWithSummary(int totalProducts, double numberOfProducts, double amountOfProducts, double purchaseAmount, List<ProductListItem> products) {
        Intrinsics.checkNotNullParameter(products, "products");
        this.totalProducts = totalProducts;
        this.numberOfProducts = numberOfProducts;
        this.amountOfProducts = amountOfProducts;
        this.purchaseAmount = purchaseAmount;
        this.products = products;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProductsWithSummary)) {
            return false;
        }
        ProductsWithSummary other = (ProductsWithSummary)object;
        if (this.totalProducts != other.totalProducts) {
            return false;
        }
        // Double.compare is used, so NaN totals compare equal and 0.0 differs from -0.0.
        if (Double.compare(this.numberOfProducts, other.numberOfProducts) != 0) {
            return false;
        }
        if (Double.compare(this.amountOfProducts, other.amountOfProducts) != 0) {
            return false;
        }
        if (Double.compare(this.purchaseAmount, other.purchaseAmount) != 0) {
            return false;
        }
        // List equality depends on order, so the same items in a different order are not equal.
        return Intrinsics.areEqual(this.products, other.products);
    }

    public final int hashCode() {
        int n = Integer.hashCode(this.totalProducts);
        n = (n * 31 + Double.hashCode(this.numberOfProducts)) * 31;
        n = (n + Double.hashCode(this.amountOfProducts)) * 31;
        n = (n + Double.hashCode(this.purchaseAmount)) * 31;
        // The list hash depends on each item's hashCode, so changing an item's fields would change
        // this hash too.
        return n + this.products.hashCode();
    }

    public final String toString() {
        // The label reads ProductsWithSummaryDomain, not the class name.
        return "ProductsWithSummaryDomain(totalProducts=" + this.totalProducts + ", numberOfProducts=" + this.numberOfProducts + ", amountOfProducts=" + this.amountOfProducts + ", purchaseAmount=" + this.purchaseAmount + ", products=" + this.products + ")";
    }
}
