/*
 * Product event for a tap on a single item, identified by UUID; equals, hashCode and toString all
 * come from that id, so two taps on one item give equal events.
 */
package app.listing;

import java.util.UUID;


import kotlin.jvm.internal.Intrinsics;

public final class OnItemClicked implements ProductEvent {
    public final UUID itemId;

    public OnItemClicked(UUID uuid) {
        // A null id is rejected at construction.
        Intrinsics.checkNotNullParameter(uuid, "itemId");
        this.itemId = uuid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnItemClicked)) {
            return false;
        }
        return Intrinsics.areEqual(this.itemId, ((OnItemClicked) obj).itemId);
    }

    public final int hashCode() {
        return this.itemId.hashCode();
    }

    public final String toString() {
        return new StringBuilder( "OnItemClicked(itemId=").append(this.itemId).append(")").toString();
    }
}
