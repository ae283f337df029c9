/*
 * Serializable request with three required values: market name, MarketType and currency. The
 * serializer goes through the bitmask constructor, other callers through the null-checked one.
 * equals, hashCode and toString each take the fields in the order marketName, marketType,
 * currency.
 */
package auth.requests;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.onboarding2.MarketType;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ValidateMarketDataRequest {
    public static final ValidateMarketDataRequestCompanion Companion = new ValidateMarketDataRequestCompanion();
    /**
     * Slot 1 holds the MarketType serializer; the string slots 0 and 2 stay null since the
     * serializer uses StringSerializer for them.
     */
    public static final KSerializer[] serializers = {null, MarketType.Companion.serializer(), null};
    public final String currency;
    public final String marketName;
    public final MarketType marketType;

    public ValidateMarketDataRequest(int seenFields, String marketName, MarketType marketType, String currency) {
        // 7 sets bits 0 to 2; reading only market_name and currency gives 5, 5 & 7 = 5, so the
        // missing-field exception is thrown.
        if (7 != (seenFields & 7)) {
            // reports the missing required fields
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 7, ValidateMarketDataRequestSerializer.descriptor);
            // Only reached if the helper returns, raising a NullPointerException.
            throw null;
        }
        this.marketName = marketName;
        this.marketType = marketType;
        this.currency = currency;
    }

    /**
     * Checks all three arguments for null before any field is set.
     */
    public ValidateMarketDataRequest(String marketName, MarketType marketType, String currency) {
        Intrinsics.checkNotNullParameter(marketName, "marketName");
        Intrinsics.checkNotNullParameter(marketType, "marketType");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.marketName = marketName;
        this.marketType = marketType;
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidateMarketDataRequest)) {
            return false;
        }
        ValidateMarketDataRequest validateMarketDataRequest = (ValidateMarketDataRequest) other;
        if (!Intrinsics.areEqual(this.marketName, validateMarketDataRequest.marketName)) {
            return false;
        }
        // marketType is compared by reference rather than with areEqual.
        if (this.marketType != validateMarketDataRequest.marketType) {
            return false;
        }
        return Intrinsics.areEqual(this.currency, validateMarketDataRequest.currency);
    }

    @Override
    public final int hashCode() {
        // With field hashes 1, 2 and 3 this gives (1 * 31 + 2) * 31 + 3 = 1026; int overflow
        // wraps.
        return (((this.marketName.hashCode() * 31) + this.marketType.hashCode()) * 31) + this.currency.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ValidateMarketDataRequest(marketName=");
        sb.append(this.marketName);
        sb.append(", marketType=");
        sb.append(this.marketType);
        sb.append(", currency=");
        return sb.append(this.currency).append(")").toString();
    }
}
