/*
 * Event raised for an edit click, carrying a possibly null customer id; equality, hash and text
 * form follow that id.
 */
package app.customer;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class OnEditCustomerClicked implements CustomerEvent {
    public final UUID customerId;

    /**
     * There is no null check here; the view model drops events whose id is null instead of
     * navigating.
     */
    public OnEditCustomerClicked(UUID uuid) {
        this.customerId = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnEditCustomerClicked)) {
            return false;
        }
        OnEditCustomerClicked onEditCustomerClicked = (OnEditCustomerClicked) obj;
        if (!Intrinsics.areEqual(this.customerId, onEditCustomerClicked.customerId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        UUID uuid = this.customerId;
        // A null id hashes to 0, matching areEqual treating two null ids as equal.
        return uuid == null ? 0 : uuid.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnEditCustomerClicked(customerId=").append(this.customerId).append(")").toString();
    }
}
