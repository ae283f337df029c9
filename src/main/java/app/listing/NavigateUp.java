/*
 * Listing event carrying one item id, compared by value: two instances are equal exactly when
 * their UUIDs are equal, and the hash is the UUID's hash.
 */
package app.listing;

import java.util.UUID;


import kotlin.jvm.internal.Intrinsics;

public final class NavigateUp implements ListingEvent {
    public final UUID itemId;

    public NavigateUp(UUID uuid) {
        // A null id is rejected up front, which keeps hashCode and toString from failing later.
        Intrinsics.checkNotNullParameter(uuid, "itemId");
        this.itemId = uuid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateUp)) {
            return false;
        }
        return Intrinsics.areEqual(this.itemId, ((NavigateUp) obj).itemId);
    }

    public final int hashCode() {
        return this.itemId.hashCode();
    }

    public final String toString() {
        return new StringBuilder("NavigateUp(itemId=").append(this.itemId).append(")").toString();
    }
}
