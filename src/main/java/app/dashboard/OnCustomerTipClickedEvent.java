/*
 * Dashboard event holding a non-null Customer; two events are equal when Intrinsics.areEqual finds
 * their customers equal, and the hash code is the customer's own.
 */
package app.dashboard;

import customers.Customer;
import kotlin.jvm.internal.Intrinsics;

public final class OnCustomerTipClickedEvent implements DashboardEvent {

    public final Customer customer;

    public OnCustomerTipClickedEvent(Customer customer) {

        // A null customer is rejected here, so hashCode and toString can use the field without
        // null checks.
        Intrinsics.checkNotNullParameter(customer, "customer");
        this.customer = customer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {

            return true;
        }

        if (!(obj instanceof OnCustomerTipClickedEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.customer, ((OnCustomerTipClickedEvent) obj).customer);
    }

    public int hashCode() {
        return this.customer.hashCode();
    }

    public String toString() {
        return "OnCustomerTipClicked(customer=" + this.customer + ')';
    }
}
