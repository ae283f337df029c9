/*
 * UiState bundling a market name and phone number with an order and its product list. Values are
 * compared field by field, so two instances built from equal data are equal.
 */
package app.orderdetails.ui;

import app.order2.Order;

import java.util.List;

public final class ShareInvoice implements UiState {
    public final String marketName;
    public final String marketPhoneNumber;
    public final Order order;
    public final List products;

    public ShareInvoice(String marketName, String marketPhoneNumber, Order order, List products) {
        // Only order and products must be non-null; marketName and marketPhoneNumber may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(products, "products");
        this.marketName = marketName;
        this.marketPhoneNumber = marketPhoneNumber;
        this.order = order;
        this.products = products;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareInvoice)) {
            return false;
        }
        ShareInvoice shareInvoice = (ShareInvoice) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.marketName, shareInvoice.marketName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.marketPhoneNumber, shareInvoice.marketPhoneNumber) || !kotlin.jvm.internal.Intrinsics.areEqual(this.order, shareInvoice.order) || !kotlin.jvm.internal.Intrinsics.areEqual(this.products, shareInvoice.products)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String marketName = this.marketName;
        int hash = (marketName == null ? 0 : marketName.hashCode()) * 31;
        String marketPhoneNumber = this.marketPhoneNumber;
        // Folds the four fields with multiplier 31 in declaration order, and a null name or phone
        // adds 0. With both null, the result is products.hashCode() + order.hashCode()*31.
        return this.products.hashCode() + ((this.order.hashCode() + ((hash + (marketPhoneNumber != null ? marketPhoneNumber.hashCode() : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints null for a missing name or phone rather than leaving the field out.
        return "ShareInvoice(marketName=" + this.marketName + ", marketPhoneNumber=" + this.marketPhoneNumber + ", order=" + this.order + ", products=" + this.products + ")";
    }
}
