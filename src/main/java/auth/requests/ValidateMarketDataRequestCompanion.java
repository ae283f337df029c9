/*
 * Returns the shared ValidateMarketDataRequestSerializer as this type's serializer.
 */
package auth.requests;

import kotlinx.serialization.KSerializer;

public final class ValidateMarketDataRequestCompanion {
    public final KSerializer serializer() {
        return ValidateMarketDataRequestSerializer.Instance;
    }
}
