/*
 * Immutable snapshot of the invoice screen: the chosen format, the order, its products and two
 * display flags. InvoiceViewModel replaces it through copy$default rather than changing it. equals
 * and hashCode cover all five fields, so the state flow can tell whether a new snapshot differs.
 */
package app.account2;

import java.util.List;

import app.order2.Order;


import invoice.InvoiceFormat;

import kotlin.jvm.internal.Intrinsics;

public final class OrderFormSuccessState {

    public final InvoiceFormat invoiceFormat;
    public final boolean displayContactsAndMarketName;
    public final boolean displayOrderStatus;

    public final Order order;

    public final List products;

    /**
     * invoiceFormat and products must be non-null. order may be null, which
     * InvoiceViewModel.onEvent treats as nothing to download.
     */
    public OrderFormSuccessState(InvoiceFormat invoiceFormat, Order order, List products, boolean displayContactsAndMarketName, boolean displayOrderStatus) {
        Intrinsics.checkNotNullParameter(invoiceFormat, "invoiceFormat");
        Intrinsics.checkNotNullParameter(products, "products");
        this.invoiceFormat = invoiceFormat;
        this.order = order;
        this.products = products;
        this.displayContactsAndMarketName = displayContactsAndMarketName;
        this.displayOrderStatus = displayOrderStatus;
    }

    /**
     * Bit mask i picks which arguments to ignore. A set bit keeps that field from
     * orderFormSuccessState: 1 format, 2 order, 4 products, 8 contacts flag, 16 status flag. For
     * example 30 (binary 11110) keeps everything but invoiceFormat, so null placeholders in the
     * other slots are harmless.
     */
    public static OrderFormSuccessState copy$default(OrderFormSuccessState orderFormSuccessState, InvoiceFormat invoiceFormat, Order order, List products, boolean displayContactsAndMarketName, boolean displayOrderStatus, int i) {
        if ((i & 1) != 0) {
            invoiceFormat = orderFormSuccessState.invoiceFormat;
        }
        if ((i & 2) != 0) {
            order = orderFormSuccessState.order;
        }
        if ((i & 4) != 0) {
            products = orderFormSuccessState.products;
        }
        if ((i & 8) != 0) {
            displayContactsAndMarketName = orderFormSuccessState.displayContactsAndMarketName;
        }
        if ((i & 16) != 0) {
            displayOrderStatus = orderFormSuccessState.displayOrderStatus;
        }
        // Checked after the mask is applied, so a null argument is fine when its bit is set but
        // throws when the bit is clear.
        Intrinsics.checkNotNullParameter(invoiceFormat, "invoiceFormat");
        Intrinsics.checkNotNullParameter(products, "products");
        return new OrderFormSuccessState(invoiceFormat, order, products, displayContactsAndMarketName, displayOrderStatus);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderFormSuccessState)) return false;
        OrderFormSuccessState orderFormSuccessState = (OrderFormSuccessState) other;
        return this.invoiceFormat == orderFormSuccessState.invoiceFormat && Intrinsics.areEqual(this.order, orderFormSuccessState.order) && Intrinsics.areEqual(this.products, orderFormSuccessState.products) && this.displayContactsAndMarketName == orderFormSuccessState.displayContactsAndMarketName && this.displayOrderStatus == orderFormSuccessState.displayOrderStatus;
    }

    public final InvoiceFormat getInvoiceFormat() {
        return this.invoiceFormat;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int iHashCode = this.invoiceFormat.hashCode() * 31;
        Order order = this.order;
        // Standard 31-multiplier fold over the same five fields as equals, with a null order
        // contributing 0 and each boolean 1 or 0.
        int productsHash = (this.products.hashCode() + (iHashCode + (order == null ? 0 : order.hashCode())) * 31) * 31;
        return ((productsHash + (this.displayContactsAndMarketName ? 1 : 0)) * 31) + (this.displayOrderStatus ? 1 : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "OrderFormSuccessState(invoiceFormat=" + this.invoiceFormat + ", order=" + this.order + ", products=" + this.products + ", displayContactsAndMarketName=" + this.displayContactsAndMarketName + ", displayOrderStatus=" + this.displayOrderStatus + ")";
    }
}
