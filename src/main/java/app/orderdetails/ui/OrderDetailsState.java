package app.orderdetails.ui;

import app.currency2.Currency;

import app.order2.Order;

import java.util.List;

/**
 * Immutable snapshot of the order-details screen. OrderDetailsViewModel starts from its
 * initialState, with no order, EMPTY currency and an empty product list. It then replaces the
 * state through copy inside compare-and-set loops, so each change yields a new instance rather
 * than mutated fields. equals and hashCode cover all seven fields, so an unchanged state compares
 * equal to its predecessor.
 */
public final class OrderDetailsState {
    public final Order order;
    public final boolean shouldShowOrderHistoryButton;
    public final boolean canEditOrder;
    public final Currency currency;
    /**
     * Null until a receipt photo is selected; OnReceiptPhotoSelected is what sets it.
     */
    public final String receiptPhotoUri;
    public final List products;
    /**
     * Flipped by toggleCancelOrderConfirmationDialog on navigateBack or closeClicked.
     */
    public final boolean showCancelOrderConfirmationDialog;

    /**
     * Only currency and products are null-checked; order and receiptPhotoUri may be null, as they
     * are in the initial state.
     */
    public OrderDetailsState(Order order, boolean shouldShowOrderHistoryButton, boolean canEditOrder, Currency currency, String receiptPhotoUri, List products, boolean showCancelOrderConfirmationDialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currency, "currency");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(products, "products");
        this.order = order;
        this.shouldShowOrderHistoryButton = shouldShowOrderHistoryButton;
        this.canEditOrder = canEditOrder;
        this.currency = currency;
        this.receiptPhotoUri = receiptPhotoUri;
        this.products = products;
        this.showCancelOrderConfirmationDialog = showCancelOrderConfirmationDialog;
    }

    // Each set bit in mask keeps the matching value of the given state instead of the argument.
    public static OrderDetailsState copy(OrderDetailsState orderDetailsState, Order order, boolean shouldShowOrderHistoryButton, boolean canEditOrder, Currency currency, String receiptPhotoUri, List list, boolean showCancelOrderConfirmationDialog, int mask) {
        // Bit values are 1 order, 2 shouldShowOrderHistoryButton, 4 canEditOrder, 8 currency, 16
        // receiptPhotoUri, 32 products and 64 showCancelOrderConfirmationDialog. For example, mask
        // 111 is 64+32+8+4+2+1, so every field except receiptPhotoUri is kept and only the new URI
        // is taken from the arguments.
        if ((mask & 1) != 0) {
            order = orderDetailsState.order;
        }
        Order newOrder = order;
        if ((mask & 2) != 0) {
            shouldShowOrderHistoryButton = orderDetailsState.shouldShowOrderHistoryButton;
        }
        boolean newShouldShowOrderHistoryButton = shouldShowOrderHistoryButton;
        if ((mask & 4) != 0) {
            canEditOrder = orderDetailsState.canEditOrder;
        }
        boolean newCanEditOrder = canEditOrder;
        if ((mask & 8) != 0) {
            currency = orderDetailsState.currency;
        }
        Currency newCurrency = currency;
        if ((mask & 16) != 0) {
            receiptPhotoUri = orderDetailsState.receiptPhotoUri;
        }
        String newReceiptPhotoUri = receiptPhotoUri;
        if ((mask & 32) != 0) {
            list = orderDetailsState.products;
        }
        List products = list;
        if ((mask & 64) != 0) {
            showCancelOrderConfirmationDialog = orderDetailsState.showCancelOrderConfirmationDialog;
        }
        // Throws NullPointerException for a null source state even when mask is 0 and no field was
        // read from it.
        orderDetailsState.getClass();
        // Checked again after the mask is applied, because callers pass null for the fields they
        // mean to keep; a null currency with bit 8 clear fails here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newCurrency, "currency");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(products, "products");
        return new OrderDetailsState(newOrder, newShouldShowOrderHistoryButton, newCanEditOrder, newCurrency, newReceiptPhotoUri, products, showCancelOrderConfirmationDialog);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderDetailsState)) {
            return false;
        }
        OrderDetailsState orderDetailsState = (OrderDetailsState) obj;
        // Compares all seven fields; products uses List.equals, so lists holding equal elements in
        // the same order match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.order, orderDetailsState.order) || this.shouldShowOrderHistoryButton != orderDetailsState.shouldShowOrderHistoryButton || this.canEditOrder != orderDetailsState.canEditOrder || !kotlin.jvm.internal.Intrinsics.areEqual(this.currency, orderDetailsState.currency) || !kotlin.jvm.internal.Intrinsics.areEqual(this.receiptPhotoUri, orderDetailsState.receiptPhotoUri) || !kotlin.jvm.internal.Intrinsics.areEqual(this.products, orderDetailsState.products) || this.showCancelOrderConfirmationDialog != orderDetailsState.showCancelOrderConfirmationDialog) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Order order = this.order;
        // Standard 31-multiplier fold over all fields in declaration order; a null order or
        // receiptPhotoUri adds 0, and each boolean adds 1 or 0.
        int hash = (order == null ? 0 : order.hashCode()) * 31;
        hash = (hash + (this.shouldShowOrderHistoryButton ? 1 : 0)) * 31;
        hash = (this.currency.hashCode() + ((hash + (this.canEditOrder ? 1 : 0)) * 31)) * 31;
        String receiptPhotoUri = this.receiptPhotoUri;
        hash = (this.products.hashCode() + (hash + (receiptPhotoUri == null ? 0 : receiptPhotoUri.hashCode())) * 31) * 31;
        return hash + (this.showCancelOrderConfirmationDialog ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OrderDetailsState(order=");
        sb.append(this.order);
        sb.append(", shouldShowOrderHistoryButton=");
        sb.append(this.shouldShowOrderHistoryButton);
        sb.append(", canEditOrder=");
        sb.append(this.canEditOrder);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", receiptPhotoUri=");
        sb.append(this.receiptPhotoUri);
        sb.append(", products=");
        sb.append(this.products);
        sb.append(", showCancelOrderConfirmationDialog=");
        sb.append(this.showCancelOrderConfirmationDialog);
        sb.append(")");
        return sb.toString();
    }
}
