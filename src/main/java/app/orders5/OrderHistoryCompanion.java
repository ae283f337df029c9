/*
 * Hands OrderHistoryToUpdate its serializer, the shared OrderHistoryToUpdateSerializer.INSTANCE.
 */
package app.orders5;

import kotlinx.serialization.KSerializer;

public final class OrderHistoryCompanion {

    public final KSerializer serializer() {
        return OrderHistoryToUpdateSerializer.INSTANCE;
    }
}
