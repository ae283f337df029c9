/*
 * Listing event that carries the set of selected items to delete; it behaves as a value, with
 * equals, hashCode and toString all taken from that one set.
 */
package app.listing;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteItems implements ListingEvent {
    public final Set selectedItems;

    public DeleteItems(Set set) {
        // A null set is rejected at construction, so hashCode and toString never meet null.
        Intrinsics.checkNotNullParameter(set, "selectedItems");
        this.selectedItems = set;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteItems)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedItems, ((DeleteItems) obj).selectedItems);
    }

    public final int hashCode() {
        return this.selectedItems.hashCode();
    }

    public final String toString() {
        return "DeleteItems(selectedItems=" + this.selectedItems + ")";
    }
}
