package app.onboarding2;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.util.LazyFactory;

@Serializable
public enum MarketType {
    RETAIL,
    WHOLESALE;

    public static final ModeCompanion Companion = new ModeCompanion();
    /**
     * PUBLICATION mode: concurrent first reads may each build a serializer, but only one value is
     * kept.
     */
    public static final Lazy serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, MarketTypeDefaults.serializerFactory);
}
