/*
 * Effect carrying the customer id whose debt details should open. Equality, hashing and text all
 * derive from that one id, so two effects for the same customer are equal and hash alike.
 */
package debt;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToDebtDetailsScreen implements DebtEffect {
    public final UUID customerId;

    public NavigateToDebtDetailsScreen(UUID customerId) {
        // A null id is rejected here, so hashCode can call customerId.hashCode() without a check.
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        this.customerId = customerId;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NavigateToDebtDetailsScreen)) {
            return false;
        }
        NavigateToDebtDetailsScreen navigateToDebtDetailsScreen = (NavigateToDebtDetailsScreen) object;
        if (!Intrinsics.areEqual(this.customerId, navigateToDebtDetailsScreen.customerId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.customerId.hashCode();
    }

    public String toString() {
        return new StringBuilder("NavigateToDebtDetailsScreen(customerId=").append(this.customerId).append(")").toString();
    }
}
