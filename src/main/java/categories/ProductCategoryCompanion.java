/*
 * Exposes the shared ProductCategorySerializer instance as the serializer for ProductCategory.
 */
package categories;

import kotlinx.serialization.KSerializer;

public final class ProductCategoryCompanion {
    public final KSerializer serializer() {
        return ProductCategorySerializer.instance;
    }
}
