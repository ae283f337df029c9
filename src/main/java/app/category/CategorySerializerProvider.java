/*
 * Companion accessor that returns the single generated serializer for
 * CategoryWithProductCategories.
 */
package app.category;

import kotlinx.serialization.KSerializer;

public final class CategorySerializerProvider {
    public final KSerializer serializer() {
        return CategoryWithProductCategoriesSerializer.INSTANCE;
    }
}
