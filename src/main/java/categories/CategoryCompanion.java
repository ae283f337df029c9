/*
 * Exposes the shared CategorySerializer instance as the serializer for Category.
 */
package categories;

import kotlinx.serialization.KSerializer;

public final class CategoryCompanion {
    public final KSerializer serializer() {
        return CategorySerializer.instance;
    }
}
