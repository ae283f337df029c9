/*
 * Holds a customer's order list together with three double totals, giving value equality over all
 * four fields, a hash that agrees with it, and a readable string form.
 */
package app.customerorders;

import java.util.List;

public final class CustomerOrders {
    public final double averageBill;
    public final double debtSum;
    public final List orders;
    public final double ordersSum;

    /**
     * Parameters run orders, debtSum, averageBill, ordersSum, which differs from the field
     * declaration order, so positional callers must follow this order.
     */
    public CustomerOrders(List orders, double debtSum, double averageBill, double ordersSum) {
        this.orders = orders;
        this.debtSum = debtSum;
        this.averageBill = averageBill;
        this.ordersSum = ordersSum;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CustomerOrders) {
                CustomerOrders customerOrders = (CustomerOrders) obj;
                // Doubles go through Double.compare rather than ==, so two NaN totals count as
                // equal while 0.0 and -0.0 do not.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.orders, customerOrders.orders) && Double.compare(this.debtSum, customerOrders.debtSum) == 0 && Double.compare(this.averageBill, customerOrders.averageBill) == 0 && Double.compare(this.ordersSum, customerOrders.ordersSum) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Double.hashCode follows the same NaN and signed-zero rules as Double.compare, which
        // keeps equal objects on equal hashes; each field is added and then multiplied by 31,
        // except the last.
        int result = this.orders.hashCode() * 31;
        result = (result + Double.hashCode(this.debtSum)) * 31;
        result = (result + Double.hashCode(this.averageBill)) * 31;
        return Double.hashCode(this.ordersSum) + result;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CustomerOrders(orders=");
        stringBuilder.append(this.orders);
        stringBuilder.append(", debtSum=");
        stringBuilder.append(this.debtSum);
        stringBuilder.append(", averageBill=");
        stringBuilder.append(this.averageBill);
        stringBuilder.append(", ordersSum=");
        stringBuilder.append(this.ordersSum);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
