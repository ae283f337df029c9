/*
 * Hands out the single shared serializer for order history records.
 */
package app.orderhistory.model;

import kotlinx.serialization.KSerializer;

public final class Companion {
    public final KSerializer serializer() {
        return OrderHistoryItemSerializer.INSTANCE;
    }
}
