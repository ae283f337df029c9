/*
 * An immutable screen event that carries a report period, an optional customer and an order list;
 * equals, hashCode and toString all work on these three fields.
 */
package app.dashboard;

import customers.Customer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.period.DatePeriod;

public final class GenerateCustomerReportEvent implements ScreenEvent {
    public final DatePeriod timePeriod;
    public final Customer customer;
    public final List orders;

    /**
     * The period and the order list are rejected when null, but the customer is not checked and
     * may be null; equals, hashCode and toString each handle a null customer.
     */
    public GenerateCustomerReportEvent(DatePeriod datePeriod, Customer customer, List list) {
        Intrinsics.checkNotNullParameter(datePeriod, "timePeriod");
        Intrinsics.checkNotNullParameter(list, "orders");
        this.timePeriod = datePeriod;
        this.customer = customer;
        this.orders = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenerateCustomerReportEvent)) {
            return false;
        }
        GenerateCustomerReportEvent generateCustomerReportEvent = (GenerateCustomerReportEvent) obj;
        return Intrinsics.areEqual(this.timePeriod, generateCustomerReportEvent.timePeriod) && Intrinsics.areEqual(this.customer, generateCustomerReportEvent.customer) && Intrinsics.areEqual(this.orders, generateCustomerReportEvent.orders);
    }

    @Override
    public final int hashCode() {
        // Computes ((timePeriod*31)+customer)*31+orders, counting a null customer as 0. For
        // example, a period hash of 1, a null customer and an orders hash of 2 give (31+0)*31+2 =
        // 963.
        return this.orders.hashCode() + (((this.customer == null ? 0 : this.customer.hashCode()) + (this.timePeriod.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "GenerateCustomerReport(timePeriod=" + this.timePeriod + ", customer=" + this.customer + ", orders=" + this.orders + ")";
    }
}
