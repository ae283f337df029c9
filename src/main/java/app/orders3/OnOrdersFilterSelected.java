/*
 * A view event reporting which OrderFilter the user picked. Two events holding the same filter
 * object are equal and hash alike.
 */
package app.orders3;

import orders2.OrderFilter;
import kotlin.jvm.internal.Intrinsics;

public final class OnOrdersFilterSelected implements ViewEvent {
    public final OrderFilter filterType;

    public OnOrdersFilterSelected(OrderFilter filterType) {
        // The filter is required to be non-null at construction, so hashCode and toString never
        // meet a null filter and equals compares two real filter references.
        Intrinsics.checkNotNullParameter(filterType, "filterType");
        this.filterType = filterType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnOrdersFilterSelected)) {
            return false;
        }
        OnOrdersFilterSelected onOrdersFilterSelected = (OnOrdersFilterSelected) object;
        return this.filterType == onOrdersFilterSelected.filterType;
    }

    @Override
    public final int hashCode() {
        return this.filterType.hashCode();
    }

    @Override
    public final String toString() {
        return "OnOrdersFilterSelected(filterType=" + this.filterType + ")";
    }
}
