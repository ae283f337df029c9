/*
 * Serializable holder of one list of order history items, encoded under the name order_histories.
 * Decoding builds it through the seen-mask constructor. Direct construction uses the one-argument
 * constructor, which rejects a null list.
 */
package app.orders5;

import java.util.List;

import app.orderhistory.model.OrderHistoryItemSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;


import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class OrderHistoryToUpdate {

    public static final OrderHistoryCompanion Companion;
    /**
     * Index 0 is the list serializer for orderHistories, built from OrderHistoryItemSerializer.
     * OrderHistoryToUpdateSerializer reads and writes through this same entry.
     */
    public static final KSerializer[] serializers;
    public final List orderHistories;

    static {
        OrderHistoryCompanion orderHistoryCompanion = new OrderHistoryCompanion();
        Companion = orderHistoryCompanion;
        serializers = new KSerializer[]{new kotlinx.serialization.internal.ArrayListSerializer(OrderHistoryItemSerializer.INSTANCE)};
    }

    public OrderHistoryToUpdate(int seen, List orderHistories) {
        // Bit 0 of seen is set only when order_histories was decoded. For example, seen 0 throws
        // the missing field exception, while seen 1 stores the list.
        if ((seen & 1) != 1) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, OrderHistoryToUpdateSerializer.descriptor);
            throw null;
        }
        this.orderHistories = orderHistories;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderHistoryToUpdate)) {
            return false;
        }
        // Equality and hashCode depend only on the list held in orderHistories.
        return Intrinsics.areEqual(this.orderHistories, ((OrderHistoryToUpdate) obj).orderHistories);
    }

    @Override
    public final int hashCode() {
        return this.orderHistories.hashCode();
    }

    @Override
    public final String toString() {
        return "OrderHistoryToUpdate(orderHistories=" + this.orderHistories + ")";
    }

    public OrderHistoryToUpdate(List orderHistories) {
        Intrinsics.checkNotNullParameter(orderHistories, "orderHistories");
        this.orderHistories = orderHistories;
    }
}
