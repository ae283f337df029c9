/*
 * Exposes the single UpdateSellerRequestSerializer instance as this request's serializer.
 */
package app.sellers.update;

import kotlinx.serialization.KSerializer;

public final class UpdateSellerRequestCompanion {
    public final KSerializer serializer() {
        return UpdateSellerRequestSerializer.INSTANCE;
    }
}
