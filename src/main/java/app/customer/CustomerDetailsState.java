/*
 * Immutable value holding a nullable customer, a required currency and required customer orders.
 * The constructor rejects a null currency or null orders. copy builds a new state and can carry
 * selected fields over from an existing one. equals, hashCode and toString all work field by field
 * in declaration order.
 */
package app.customer;

import app.currency2.Currency;
import app.customerorders.CustomerOrders;
import customers.Customer;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerDetailsState {
    /**
     * May be null; equals and hashCode treat a null customer as a valid value.
     */
    public final Customer customer;
    public final Currency currency;
    public final CustomerOrders customerOrders;

    public CustomerDetailsState(Customer customer, Currency currency, CustomerOrders customerOrders) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(customerOrders, "customerOrders");
        this.customer = customer;
        this.currency = currency;
        this.customerOrders = customerOrders;
    }

    // Each set bit in i keeps the matching field of the given state instead of the passed value.
    public static CustomerDetailsState copy(CustomerDetailsState customerDetailsState, Customer customer, Currency currency, CustomerOrders customerOrders, int i) {
        // Example: i = 2 keeps the source currency while customer and orders come from the
        // arguments; i = 0 uses all three arguments, so a null currency argument then fails the
        // check below.
        if ((i & 1) != 0) {
            customer = customerDetailsState.customer;
        }
        if ((i & 2) != 0) {
            currency = customerDetailsState.currency;
        }
        if ((i & 4) != 0) {
            customerOrders = customerDetailsState.customerOrders;
        }
        // Dereferences the source state, so a null source fails even when no bit is set.
        customerDetailsState.getClass();
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(customerOrders, "customerOrders");
        return new CustomerDetailsState(customer, currency, customerOrders);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerDetailsState)) {
            return false;
        }
        CustomerDetailsState customerDetailsState = (CustomerDetailsState) obj;
        Customer customer = customerDetailsState.customer;
        if (!Intrinsics.areEqual(this.customer, customer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, customerDetailsState.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerOrders, customerDetailsState.customerOrders)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Customer customer = this.customer;
        // Combines the field hashes with factor 31, with a null customer counting as 0; e.g.
        // customer null, currency hash 5 and orders hash 7 give (5 + 0) * 31 + 7 = 162.
        int hashCode = (this.currency.hashCode() + ((customer == null ? 0 : customer.hashCode()) * 31)) * 31;
        CustomerOrders customerOrders = this.customerOrders;
        return hashCode + customerOrders.hashCode();
    }

    @Override
    public final String toString() {
        return "CustomerDetailsState(customer=" + this.customer + ", currency=" + this.currency + ", customerOrders=" + this.customerOrders + ")";
    }
}
