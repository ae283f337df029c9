/*
 * Immutable navigation event carrying a customer id, with equality, hash and text form depending
 * on that id alone.
 */
package app.customer;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToOrderDetailsScreen implements CustomerNavigationEvent {
    public final UUID customerId;

    /**
     * Unlike OnEditCustomerClicked, the id here is required: a null id fails at construction,
     * which lets hashCode call it directly.
     */
    public NavigateToOrderDetailsScreen(UUID uuid) {
        Intrinsics.checkNotNullParameter(uuid, "customerId");
        this.customerId = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToOrderDetailsScreen)) {
            return false;
        }
        NavigateToOrderDetailsScreen navigateToOrderDetailsScreen = (NavigateToOrderDetailsScreen) obj;
        if (!Intrinsics.areEqual(this.customerId, navigateToOrderDetailsScreen.customerId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal ids give equal events and equal hashes, so duplicates collapse in hash-based
        // collections.
        return this.customerId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("NavigateToOrderDetailsScreen(customerId=").append(this.customerId).append(")").toString();
    }
}
