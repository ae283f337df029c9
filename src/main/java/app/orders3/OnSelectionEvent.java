/*
 * A view event that wraps a ProductEvent from the listing so it can be handled as a ViewEvent.
 * Equality, hash and text all delegate to the wrapped event.
 */
package app.orders3;

import app.listing.ProductEvent;
import kotlin.jvm.internal.Intrinsics;

public final class OnSelectionEvent implements ViewEvent {
    public final ProductEvent selectionEvent;

    public OnSelectionEvent(ProductEvent productEvent) {
        // Null is rejected here, so hashCode can call selectionEvent.hashCode() directly, and
        // equals relies on the wrapped event's own equals through Intrinsics.areEqual.
        Intrinsics.checkNotNullParameter(productEvent, "selectionEvent");
        this.selectionEvent = productEvent;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnSelectionEvent)) {
            return false;
        }
        OnSelectionEvent onSelectionEvent = (OnSelectionEvent) object;
        if (!Intrinsics.areEqual(this.selectionEvent, onSelectionEvent.selectionEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.selectionEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "OnSelectionEvent(selectionEvent=" + this.selectionEvent + ")";
    }
}
