/*
 * Event naming, by UUID, a product to drop from the form. Two events are equal when their UUIDs
 * are equal, and the hash is the UUID's own hash.
 */
package app.conversation;

import java.util.UUID;


import kotlin.jvm.internal.Intrinsics;

public final class RemoveProductClicked implements CategoryFormEvent {
    public final UUID productId;

    public RemoveProductClicked(UUID uuid) {
        // Null ids are rejected at construction, so every instance holds a UUID and hashCode
        // cannot hit a null.
        Intrinsics.checkNotNullParameter(uuid, "productId");
        this.productId = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveProductClicked)) {
            return false;
        }
        return Intrinsics.areEqual(this.productId, ((RemoveProductClicked) obj).productId);
    }

    @Override
    public final int hashCode() {
        return this.productId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnRemoveProductClicked(productId=").append(this.productId).append(")").toString();
    }
}
