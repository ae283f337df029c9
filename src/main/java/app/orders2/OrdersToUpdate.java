/*
 * Serializable wrapper around one list of orders. The serializer builds it through the bitmask
 * constructor and other code through the null-checked one, and equality, hashing and text all come
 * from that list.
 */
package app.orders2;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;


import order.model.OrderWithOrderProductsSerializer;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class OrdersToUpdate {
    public static final OrdersToUpdateCompanion Companion = new OrdersToUpdateCompanion();
    // serializer of the orders list
    public static final KSerializer[] serializers = {new kotlinx.serialization.internal.ArrayListSerializer(OrderWithOrderProductsSerializer.instance)};
    public final List orders;

    /**
     * Decoding constructor: bit 0 of seenFields says orders was read, so 1 passes while 0 (0 & 1 =
     * 0) throws a missing-field exception.
     */
    public OrdersToUpdate(int seenFields, List orders) {
        if (1 != (seenFields & 1)) {
            // reports the missing required fields
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, OrdersToUpdateSerializer.descriptor);
            // Ends the branch if the helper ever returns, by raising a NullPointerException.
            throw null;
        }
        this.orders = orders;
    }

    public OrdersToUpdate(List orders) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        this.orders = orders;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrdersToUpdate)) {
            return false;
        }
        return Intrinsics.areEqual(this.orders, ((OrdersToUpdate) other).orders);
    }

    @Override
    public final int hashCode() {
        return this.orders.hashCode();
    }

    @Override
    public final String toString() {
        return "OrdersToUpdate(orders=" + this.orders + ')';
    }
}
