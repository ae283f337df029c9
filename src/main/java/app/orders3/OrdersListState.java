/*
 * An immutable snapshot of the orders list screen. It holds the loading flag, the order list,
 * which empty-state content to show, the selected filter, whether the filter drop-down is shown
 * and whether deletion is allowed. A change is made by building a new instance, for instance
 * through copy$default. States are compared field by field through equals and hashCode.
 */
package app.orders3;

import kotlinx.collections.immutable.ImmutableList;
import orders2.OrderFilter;
import kotlin.jvm.internal.Intrinsics;

public final class OrdersListState {
    public final boolean isLoading;
    public final ImmutableList orders;
    public final boolean shouldShowEmptyListContent;
    public final boolean shouldShowNoOrdersFoundText;
    public final OrderFilter filterType;
    public final boolean showFilterDropDown;
    public final boolean canDeleteOrder;

    public OrdersListState(boolean isLoading, ImmutableList orders, boolean shouldShowEmptyListContent,
                           boolean shouldShowNoOrdersFoundText, OrderFilter filterType, boolean showFilterDropDown,
                           boolean canDeleteOrder) {
        // Only orders and filterType are checked. Nothing ties the boolean fields together, so
        // callers keep isLoading and the two empty-state flags consistent themselves.
        Intrinsics.checkNotNullParameter(orders, "orders");
        Intrinsics.checkNotNullParameter(filterType, "filterType");
        this.isLoading = isLoading;
        this.orders = orders;
        this.shouldShowEmptyListContent = shouldShowEmptyListContent;
        this.shouldShowNoOrdersFoundText = shouldShowNoOrdersFoundText;
        this.filterType = filterType;
        this.showFilterDropDown = showFilterDropDown;
        this.canDeleteOrder = canDeleteOrder;
    }

    // Copies the state; each bit of flags keeps the current value of the matching field.
    public static OrdersListState copy$default(OrdersListState obj, boolean isLoading, ImmutableList orders, boolean shouldShowEmptyListContent, boolean shouldShowNoOrdersFoundText, OrderFilter filterType, boolean showFilterDropDown, boolean canDeleteOrder, int flags) {
        // Example: flags 125 (64+32+16+8+4+1) keeps every field from obj except orders. So
        // copy$default(s, false, newList, false, false, f, false, false, 125) returns s with only
        // its orders replaced by newList.
        boolean newIsLoading;
        ImmutableList newOrders;
        boolean newShowEmptyListContent;
        boolean newShowNoOrdersFoundText;
        OrderFilter newFilterType;
        boolean newShowFilterDropDown;
        boolean newCanDeleteOrder;
        // Bits follow field order: 1 isLoading, 2 orders, 4 shouldShowEmptyListContent, 8
        // shouldShowNoOrdersFoundText, 16 filterType, 32 showFilterDropDown, 64 canDeleteOrder.
        // Higher bits are ignored.
        if ((flags & 1) != 0) {
            newIsLoading = obj.isLoading;
        } else {
            newIsLoading = isLoading;
        }
        if ((flags & 2) != 0) {
            newOrders = obj.orders;
        } else {
            newOrders = orders;
        }
        if ((flags & 4) != 0) {
            newShowEmptyListContent = obj.shouldShowEmptyListContent;
        } else {
            newShowEmptyListContent = shouldShowEmptyListContent;
        }
        if ((flags & 8) != 0) {
            newShowNoOrdersFoundText = obj.shouldShowNoOrdersFoundText;
        } else {
            newShowNoOrdersFoundText = shouldShowNoOrdersFoundText;
        }
        if ((flags & 16) != 0) {
            newFilterType = obj.filterType;
        } else {
            newFilterType = filterType;
        }
        if ((flags & 32) != 0) {
            newShowFilterDropDown = obj.showFilterDropDown;
        } else {
            newShowFilterDropDown = showFilterDropDown;
        }
        if ((flags & 64) != 0) {
            newCanDeleteOrder = obj.canDeleteOrder;
        } else {
            newCanDeleteOrder = canDeleteOrder;
        }
        // These are re-checked after merging, because an argument whose bit is clear is used as
        // given and could be null.
        Intrinsics.checkNotNullParameter(newOrders, "orders");
        Intrinsics.checkNotNullParameter(newFilterType, "filterType");
        return new OrdersListState(newIsLoading, newOrders, newShowEmptyListContent, newShowNoOrdersFoundText,
                newFilterType, newShowFilterDropDown, newCanDeleteOrder);
    }

    @Override
    public final boolean equals(Object object) {
        // Fields are compared in declaration order and the first difference returns false.
        // filterType is compared by reference, and orders through its own equals.
        if (this == object) {
            return true;
        }
        if (!(object instanceof OrdersListState)) {
            return false;
        }
        OrdersListState ordersListState = (OrdersListState) object;
        if (this.isLoading != ordersListState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orders, ordersListState.orders)) {
            return false;
        }
        if (this.shouldShowEmptyListContent != ordersListState.shouldShowEmptyListContent) {
            return false;
        }
        if (this.shouldShowNoOrdersFoundText != ordersListState.shouldShowNoOrdersFoundText) {
            return false;
        }
        if (this.filterType != ordersListState.filterType) {
            return false;
        }
        if (this.showFilterDropDown != ordersListState.showFilterDropDown) {
            return false;
        }
        return this.canDeleteOrder == ordersListState.canDeleteOrder;
    }

    @Override
    public final int hashCode() {
        // The fields are folded as h = h*31 + field, so the weights run from 31^6 for isLoading
        // down to 1 for canDeleteOrder. With every flag false the result is
        // 28629151*orders.hashCode() + 961*filterType.hashCode(), wrapping on int overflow.
        int loading = this.isLoading ? 1 : 0;
        int hash = loading * 31;
        hash = (this.orders.hashCode() + hash) * 31;
        int showEmpty = this.shouldShowEmptyListContent ? 1 : 0;
        hash = (hash + showEmpty) * 31;
        int showNoOrders = this.shouldShowNoOrdersFoundText ? 1 : 0;
        hash = (hash + showNoOrders) * 31;
        hash = (this.filterType.hashCode() + hash) * 31;
        int showDropDown = this.showFilterDropDown ? 1 : 0;
        hash = (hash + showDropDown) * 31;
        int canDelete = this.canDeleteOrder ? 1 : 0;
        return hash + canDelete;
    }

    @Override
    public final String toString() {
        return "OrdersListState(isLoading=" + this.isLoading + ", orders=" + this.orders + ", shouldShowEmptyListContent=" + this.shouldShowEmptyListContent + ", shouldShowNoOrdersFoundText=" + this.shouldShowNoOrdersFoundText + ", filterType=" + this.filterType + ", showFilterDropDown=" + this.showFilterDropDown + ", canDeleteOrder=" + this.canDeleteOrder + ")";
    }
}
