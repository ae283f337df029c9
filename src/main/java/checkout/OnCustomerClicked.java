/*
 * An order-form event for a chosen Customer. Equality, hashing and toString all delegate to the
 * Customer, which must not be null.
 */
package checkout;

import customers.Customer;

public final class OnCustomerClicked implements OrderFormEvent {

    public final Customer customer;

    /**
     * Checking for null here lets hashCode call customer.hashCode() without a guard.
     */
    public OnCustomerClicked(Customer customer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customer, "customer");
        this.customer = customer;
    }

    public final Customer getCustomer() { return customer; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCustomerClicked)) return false;
        OnCustomerClicked that = (OnCustomerClicked) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(customer, that.customer);
    }

    public int hashCode() {
        return customer.hashCode();
    }

    public String toString() {
        return "OnCustomerClicked(customer=" + customer + ")";
    }
}
