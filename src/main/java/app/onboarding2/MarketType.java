/*
 * Serializable two-value market type. Its serializer is built once, on first use, by
 * MarketTypeDefaults.serializerFactory and is reached through Companion.serializer().
 */
package app.onboarding2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum MarketType {
    RETAIL,
    WHOLESALE;

    public static final ModeCompanion Companion = new ModeCompanion();
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MarketTypeDefaults.serializerFactory);
}
