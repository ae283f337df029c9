/*
 * Immutable cart event carrying the product list the screen starts with, as a plain List; equality
 * and hash follow the list's own contract, element by element in order.
 */
package app.cart;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAppeared implements CartEvent {
    private final List productItems;

    public ViewAppeared(List productItems) {
        // Null throws; an empty list is allowed. The reference is stored as given, so later
        // changes by the list's owner show through this event.
        Intrinsics.checkNotNullParameter(productItems, "productItems");
        this.productItems = productItems;
    }

    public final List component1() {
        return productItems;
    }

    public final ViewAppeared copy(List productItems) {
        Intrinsics.checkNotNullParameter(productItems, "productItems");
        return new ViewAppeared(productItems);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewAppeared)) {
            return false;
        }
        ViewAppeared viewAppeared = (ViewAppeared) other;
        if (!Intrinsics.areEqual(this.productItems, viewAppeared.productItems)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.productItems.hashCode();
    }

    public String toString() {
        return "OnViewAppeared(productItems=" + this.productItems + ")";
    }
}
