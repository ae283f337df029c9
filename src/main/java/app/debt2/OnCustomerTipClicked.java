/*
 * Carries the customer chosen from the suggestions, which must not be null. equals and hashCode
 * delegate to Customer, so two events match exactly when their customers are equal.
 */
package app.debt2;

import customers.Customer;

import kotlin.jvm.internal.Intrinsics;

// Event: a suggested customer was tapped.
public final class OnCustomerTipClicked implements CalbeBexEvent {
    public final Customer customer;

    public OnCustomerTipClicked(Customer customer) {
        Intrinsics.checkNotNullParameter(customer, "customer");
        this.customer = customer;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Intrinsics.areEqual ends up in Customer.equals, since both sides are non-null.
        return (obj instanceof OnCustomerTipClicked) && Intrinsics.areEqual(this.customer, ((OnCustomerTipClicked) obj).customer);
    }

    public int hashCode() {
        return this.customer.hashCode();
    }

    public String toString() {
        return "OnCustomerTipClicked(customer=" + this.customer + ")";
    }
}
