/*
 * Exposes the shared OrderWithOrderProductsSerializer instance as the serializer for
 * OrderWithOrderProducts.
 */
package order.model;

import kotlinx.serialization.KSerializer;

public final class OrderWithOrderProductsCompanion {
    public final KSerializer serializer() {
        return OrderWithOrderProductsSerializer.instance;
    }
}
