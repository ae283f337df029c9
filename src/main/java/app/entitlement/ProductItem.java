/*
 * Immutable value describing a purchasable product: its id, the inclusive range of seller counts
 * it covers, and a price string that may be null. Equality and hashing cover all three fields, so
 * two items built from the same data compare equal and can be used as map keys or set members.
 * toString labels the value as SellersSubscription.
 */
package app.entitlement;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;


public final class ProductItem {
    public final String productId;
    public final IntRange sellersCountRange;
    public final String price;

    /**
     * productId and intRange are null-checked, and the constructor throws if either is null; str
     * is stored as given and may be null.
     */
    public ProductItem(String productId, IntRange intRange, String str) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(intRange, "sellersCountRange");
        this.productId = productId;
        this.sellersCountRange = intRange;
        this.price = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductItem)) {
            return false;
        }
        ProductItem sellersSubscription = (ProductItem) obj;
        if (!Intrinsics.areEqual(this.productId, sellersSubscription.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sellersCountRange, sellersSubscription.sellersCountRange)) {
            return false;
        }
        return Intrinsics.areEqual(this.price, sellersSubscription.price);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual 31 multiplier in productId, range, price order, and a
        // null price contributes 0; this keeps hashCode consistent with equals.
        return ((sellersCountRange.hashCode() + (productId.hashCode() * 31)) * 31) + (price == null ? 0 : price.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("SellersSubscription(productId=").append(productId).append(", sellersCountRange=")
                        .append(sellersCountRange).append(", price=")
                .append(price).append(")").toString();
    }
}
