/*
 * Immutable navigation event carrying the id of the customer to edit; the id must be non-null, and
 * equality, hash and text form depend on it alone.
 */
package app.customer;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToEditCustomerScreen implements CustomerNavigationEvent {
    public final UUID customerId;

    /**
     * CustomerDetailsViewModel builds this only after checking the clicked id for null, so on that
     * path the check here does not fire.
     */
    public NavigateToEditCustomerScreen(UUID uuid) {
        Intrinsics.checkNotNullParameter(uuid, "customerId");
        this.customerId = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToEditCustomerScreen)) {
            return false;
        }
        NavigateToEditCustomerScreen navigateToEditCustomerScreen = (NavigateToEditCustomerScreen) obj;
        if (!Intrinsics.areEqual(this.customerId, navigateToEditCustomerScreen.customerId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.customerId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("NavigateToEditCustomerScreen(customerId=").append(this.customerId).append(")").toString();
    }
}
