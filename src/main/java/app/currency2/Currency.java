/*
 * Holds a currency as an immutable pair of code and symbol, with field-wise equality, hashing and
 * toString. One constructor serves CurrencySerializer and checks a bitmask of decoded elements.
 * The other builds instances directly, as CurrencyDefaults does, and rejects null arguments.
 */
package app.currency2;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;


@Serializable
public final class Currency {
    public static final CurrencyCompanion Companion = new CurrencyCompanion();
    public final String code;
    public final String symbol;

    /**
     * Bit 1 is code and bit 2 is symbol; seen = 2 (symbol only) gives 2 & 3 = 2, so the
     * missing-field exception is thrown.
     */
    public Currency(int seen, String code, String symbol) {
        // Both fields are required.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, CurrencySerializer.descriptor);
            throw null;
        }
        this.code = code;
        this.symbol = symbol;
    }

    /**
     * Direct constructor: it takes no mask, but each argument is null-checked through Intrinsics.
     */
    public Currency(String code, String symbol) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(symbol, "symbol");
        this.code = code;
        this.symbol = symbol;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Currency)) {
            return false;
        }
        Currency currency = (Currency) other;
        if (!Intrinsics.areEqual(this.code, currency.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.symbol, currency.symbol);
    }

    @Override
    public final int hashCode() {
        return this.symbol.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Currency(code=");
        sb.append(this.code);
        sb.append(", symbol=");
        return sb.append(this.symbol).append(")").toString();
    }
}
