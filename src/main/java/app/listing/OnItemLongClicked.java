/*
 * Product event for a long press on one item, carrying its UUID in the field named item and
 * compared by that id alone.
 */
package app.listing;

import java.util.UUID;


import kotlin.jvm.internal.Intrinsics;

public final class OnItemLongClicked implements ProductEvent {
    public final UUID item;

    public OnItemLongClicked(UUID uuid) {
        // A non-null UUID is required, since hashCode and toString rely on it.
        Intrinsics.checkNotNullParameter(uuid, "item");
        this.item = uuid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnItemLongClicked)) {
            return false;
        }
        return Intrinsics.areEqual(this.item, ((OnItemLongClicked) obj).item);
    }

    public final int hashCode() {
        return this.item.hashCode();
    }

    public final String toString() {
        return new StringBuilder("OnItemLongClicked(item=").append(this.item).append(")").toString();
    }
}
