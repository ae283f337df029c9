/*
 * Listing event holding the selection an extra action applies to; equality and hashing delegate to
 * the set, so events built from equal sets compare equal and hash alike.
 */
package app.listing;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class OnAdditionalActionClicked implements ListingEvent {
    public final Set selectedItems;

    public OnAdditionalActionClicked(Set set) {
        Intrinsics.checkNotNullParameter(set, "selectedItems");
        // The set is kept by reference, so changing it afterwards also changes this event's
        // equality and hash.
        this.selectedItems = set;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAdditionalActionClicked)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedItems, ((OnAdditionalActionClicked) obj).selectedItems);
    }

    public final int hashCode() {
        return this.selectedItems.hashCode();
    }

    public final String toString() {
        return "OnAdditionalActionClicked(selectedItems=" + this.selectedItems + ")";
    }
}
