/*
 * Exposes the shared ProductMovementDtoSerializer instance through serializer().
 */
package app.enums;

import kotlinx.serialization.KSerializer;

public final class ProductMovementDtoCompanion {

    public final KSerializer serializer() {
        return ProductMovementDtoSerializer.instance;
    }
}
