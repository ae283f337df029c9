/*
 * Wraps a ProductEvent as a product-list intent so that selection events travel through the same
 * intent channel as the other intents.
 */
package app.product3;

import app.listing.ProductEvent;

public final class SelectionEventWrapper implements ProductListIntent {
    public final ProductEvent selectionEvent;

    public SelectionEventWrapper(ProductEvent productEvent) {
        this.selectionEvent = productEvent;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelectionEventWrapper) {
                // Equality delegates to ProductEvent.equals through areEqual, so two wrappers are
                // equal exactly when their events are equal.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.selectionEvent, ((SelectionEventWrapper) obj).selectionEvent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the event's own hash, which needs a non-null selectionEvent and keeps equal
        // wrappers on equal hashes.
        return this.selectionEvent.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SelectionEventWrapper(selectionEvent=");
        stringBuilder.append(this.selectionEvent);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
