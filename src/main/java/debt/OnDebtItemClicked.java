/*
 * Event raised with the id of the customer whose debt entry was chosen. It compares, hashes and
 * prints by that id alone, so two clicks on the same customer are equal.
 */
package debt;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class OnDebtItemClicked implements DebtEvent {
    public final UUID customerId;

    public OnDebtItemClicked(UUID customerId) {
        // Rejects a null id up front, and hashCode relies on the id never being null.
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        this.customerId = customerId;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnDebtItemClicked)) {
            return false;
        }
        OnDebtItemClicked onDebtItemClicked = (OnDebtItemClicked) object;
        if (!Intrinsics.areEqual(this.customerId, onDebtItemClicked.customerId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.customerId.hashCode();
    }

    public String toString() {
        return new StringBuilder("OnDebtItemClicked(customerId=").append(this.customerId).append(")").toString();
    }
}
