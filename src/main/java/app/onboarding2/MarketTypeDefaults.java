package app.onboarding2;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Builds the MarketType serializer on its first use; the values go on the wire by name.
 */
final class MarketTypeDefaults {
    static final Function0<KSerializer<MarketType>> serializerFactory =
            () -> EnumsKt.createSimpleEnumSerializer("com.dalsadex.domain.auth.models.registration.MarketType", MarketType.values());
}
