/*
 * Describes a navigation target for a product's movement screen that holds one product id. The id
 * may be null. equals and hashCode both handle null, and a null id hashes to 0.
 */
package app.product3;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToProductMovementScreen implements NavigationDestination {
    public final UUID productId;

    /**
     * No null check is made here, unlike NavigateToFullSizeImageScreen, so a null productId is
     * stored as is.
     */
    public NavigateToProductMovementScreen(UUID productId) {
        super();
        this.productId = productId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToProductMovementScreen)) return false;
        if (!Intrinsics.areEqual(this.productId, ((NavigateToProductMovementScreen) other).productId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (this.productId == null) {
            return 0;
        }
        return (this.productId).hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("NavigateToProductMovementScreen(productId=").append(this.productId).append(")").toString();
    }
}
