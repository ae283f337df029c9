/*
 * Returns the single OrderHistoryProductSerializer instance through OrderHistoryProduct.Companion.
 */
package app.history;

import kotlinx.serialization.KSerializer;

public final class OrderHistoryProductCompanion {
    public KSerializer serializer() {
        return OrderHistoryProductSerializer.INSTANCE;
    }
}
