/*
 * Holds one display entry for a currency list: code, symbol, a name and a flag string, each
 * required to be non-null. Unlike Currency, it has no serializer and only one constructor, which
 * null-checks every argument. Equality and hashing cover all four fields.
 */
package app.currency2;

import kotlin.jvm.internal.Intrinsics;



public final class LocalizedCurrencyListItem {
    public final String code;
    public final String flag;
    public final String name;
    public final String symbol;

    /**
     * Each check throws before any field is assigned, so a constructed item never holds a null.
     */
    public LocalizedCurrencyListItem(String code, String symbol, String name, String flag) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(symbol, "symbol");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(flag, "flag");
        this.code = code;
        this.symbol = symbol;
        this.name = name;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalizedCurrencyListItem)) {
            return false;
        }
        LocalizedCurrencyListItem localizedCurrencyListItem = (LocalizedCurrencyListItem) other;
        if (!Intrinsics.areEqual(this.code, localizedCurrencyListItem.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.symbol, localizedCurrencyListItem.symbol)) {
            return false;
        }
        // Fields are compared in the order code, symbol, name, flag, and comparison stops at the
        // first mismatch.
        if (Intrinsics.areEqual(this.name, localizedCurrencyListItem.name)) {
            return Intrinsics.areEqual(this.flag, localizedCurrencyListItem.flag);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds code, symbol, name and flag with multiplier 31; e.g. hashes 1, 2, 3, 4 give
        // ((1*31+2)*31+3)*31+4 = 31810.
        return this.flag.hashCode() + (this.name.hashCode() + (this.symbol.hashCode() + this.code.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LocalizedCurrencyListItem(code=");
        sb.append(this.code);
        sb.append(", symbol=");
        sb.append(this.symbol);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", flag=");
        return sb.append(this.flag).append(")").toString();
    }
}
