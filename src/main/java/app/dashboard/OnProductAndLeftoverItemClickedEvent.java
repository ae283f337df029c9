/*
 * Dashboard event holding a non-null product UUID, with equality, hash code and text form built
 * from that id alone.
 */
package app.dashboard;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class OnProductAndLeftoverItemClickedEvent implements DashboardEvent {
    public final UUID productId;

    public OnProductAndLeftoverItemClickedEvent(UUID uuid) {
        Intrinsics.checkNotNullParameter(uuid, "productId");
        this.productId = uuid;
    }

    /**
     * Two events are equal when they share the class and an equal productId, so events created
     * separately for one product compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnProductAndLeftoverItemClickedEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.productId, ((OnProductAndLeftoverItemClickedEvent) obj).productId);
    }

    public int hashCode() {
        return this.productId.hashCode();
    }

    public String toString() {
        return new StringBuilder("OnProductAndLeftoverItemClicked(productId=").append(this.productId).append(")").toString();
    }
}
