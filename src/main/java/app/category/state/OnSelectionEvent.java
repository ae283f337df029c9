/*
 * CategoriesEvent that wraps a ProductEvent from the selection list; equality, hashing and
 * printing go by the wrapped event alone.
 */
package app.category.state;

import app.listing.ProductEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OnSelectionEvent implements CategoriesEvent {
    public final ProductEvent selectionEvent;

    public OnSelectionEvent(ProductEvent productEvent) {
        // Null is rejected up front, so hashCode can call selectionEvent.hashCode() with no check,
        // and equal wrapped events give equal wrappers.
        Intrinsics.checkNotNullParameter(productEvent, "selectionEvent");
        this.selectionEvent = productEvent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSelectionEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectionEvent, ((OnSelectionEvent) obj).selectionEvent);
    }

    public final int hashCode() {
        return this.selectionEvent.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnSelectionEvent(selectionEvent=");
        sb.append(this.selectionEvent);
        sb.append(')');
        return sb.toString();
    }
}
