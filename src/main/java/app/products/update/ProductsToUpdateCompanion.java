/*
 * Returns the single shared ProductsToUpdateSerializer, exposed through
 * ProductsToUpdate.Companion.
 */
package app.products.update;

import kotlinx.serialization.KSerializer;

public final class ProductsToUpdateCompanion {
    public final KSerializer serializer() {
        return ProductsToUpdateSerializer.INSTANCE;
    }
}
