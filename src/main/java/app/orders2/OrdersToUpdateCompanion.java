/*
 * Returns the shared OrdersToUpdateSerializer as this type's serializer.
 */
package app.orders2;

import kotlinx.serialization.KSerializer;

public final class OrdersToUpdateCompanion {
    public final KSerializer serializer() {
        return OrdersToUpdateSerializer.Instance;
    }
}
