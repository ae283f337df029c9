/*
 * Returns the shared CurrencySerializer singleton as the serializer for Currency.
 */
package app.currency2;

import kotlinx.serialization.KSerializer;

public final class CurrencyCompanion {
    public final KSerializer serializer() {
        return CurrencySerializer.INSTANCE;
    }
}
