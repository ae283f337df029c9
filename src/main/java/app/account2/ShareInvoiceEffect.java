/*
 * Effect carrying what is needed to share an invoice: the format, an optional market name and
 * phone number, the order, its products and whether to show order status. It is a value type, so
 * two effects with the same contents are equal. toString prints them under the label ShareInvoice.
 */
package app.account2;

import java.util.List;

import app.order2.Order;


import invoice.InvoiceFormat;

import kotlin.jvm.internal.Intrinsics;

public final class ShareInvoiceEffect implements InvoiceEffect {

    public final InvoiceFormat invoiceFormat;

    public final String marketName;

    public final String marketPhoneNumber;

    public final Order order;

    public final List products;
    public final boolean shouldDisplayOrderStatus;

    /**
     * invoiceFormat, order and products are required; marketName and marketPhoneNumber may be
     * null.
     */
    public ShareInvoiceEffect(InvoiceFormat invoiceFormat, String marketName, String marketPhoneNumber, Order order, List products, boolean shouldDisplayOrderStatus) {
        Intrinsics.checkNotNullParameter(invoiceFormat, "invoiceFormat");
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(products, "products");
        this.invoiceFormat = invoiceFormat;
        this.marketName = marketName;
        this.marketPhoneNumber = marketPhoneNumber;
        this.order = order;
        this.products = products;
        this.shouldDisplayOrderStatus = shouldDisplayOrderStatus;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShareInvoiceEffect)) return false;
        ShareInvoiceEffect shareInvoiceEffect = (ShareInvoiceEffect) other;
        // The format is compared by reference. The nullable strings and the other objects go
        // through Intrinsics.areEqual, which treats two nulls as equal.
        return this.invoiceFormat == shareInvoiceEffect.invoiceFormat && Intrinsics.areEqual(this.marketName, shareInvoiceEffect.marketName) && Intrinsics.areEqual(this.marketPhoneNumber, shareInvoiceEffect.marketPhoneNumber) && Intrinsics.areEqual(this.order, shareInvoiceEffect.order) && Intrinsics.areEqual(this.products, shareInvoiceEffect.products) && this.shouldDisplayOrderStatus == shareInvoiceEffect.shouldDisplayOrderStatus;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int iHashCode = this.invoiceFormat.hashCode() * 31;
        String marketName = this.marketName;
        int iHashCode2 = (iHashCode + (marketName == null ? 0 : marketName.hashCode())) * 31;
        String marketPhoneNumber = this.marketPhoneNumber;
        // Folds the fields in declaration order with the usual 31 multiplier; a null market name
        // or phone number adds 0 instead of throwing.
        return (this.products.hashCode() + (this.order.hashCode() + ((iHashCode2 + (marketPhoneNumber != null ? marketPhoneNumber.hashCode() : 0)) * 31)) * 31) * 31 + (this.shouldDisplayOrderStatus ? 1 : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ShareInvoice(invoiceFormat=" + this.invoiceFormat + ", marketName=" + this.marketName + ", marketPhoneNumber=" + this.marketPhoneNumber + ", order=" + this.order + ", products=" + this.products + ", shouldDisplayOrderStatus=" + this.shouldDisplayOrderStatus + ")";
    }
}
