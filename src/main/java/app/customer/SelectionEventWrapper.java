/*
 * Lets a ProductEvent travel as a CustomerEvent; the view model unwraps it and hands it to the
 * selection view model's handleEvent. Equality, hash and text form all defer to the wrapped event.
 */
package app.customer;

import app.listing.ProductEvent;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionEventWrapper implements CustomerEvent {
    public final ProductEvent selectionEvent;

    /**
     * The wrapped event is required, so hashCode can call it without a null test.
     */
    public SelectionEventWrapper(ProductEvent productEvent) {
        Intrinsics.checkNotNullParameter(productEvent, "selectionEvent");
        this.selectionEvent = productEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionEventWrapper)) {
            return false;
        }
        SelectionEventWrapper selectionEventWrapper = (SelectionEventWrapper) obj;
        if (!Intrinsics.areEqual(this.selectionEvent, selectionEventWrapper.selectionEvent)) {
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
        return "SelectionEventWrapper(selectionEvent=" + this.selectionEvent + ")";
    }
}
