/*
 * Returns MarketType's lazily built serializer, which is created on the first call.
 */
package app.onboarding2;

import kotlinx.serialization.KSerializer;

public final class ModeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) MarketType.serializerLazy.getValue();
    }
}
