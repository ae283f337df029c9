/*
 * Hands out the shared MarketInformationSerializer instance as the class's serializer.
 */
package seller.model;

import kotlinx.serialization.KSerializer;

public final class MarketInformationCompanion {
    public final KSerializer serializer() {
        return MarketInformationSerializer.INSTANCE;
    }
}
