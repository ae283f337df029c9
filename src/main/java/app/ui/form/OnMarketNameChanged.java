/*
 * A registration action that holds the market name as typed. Its equality, hash and text form all
 * derive from that one string.
 */
package app.ui.form;

import kotlin.jvm.internal.Intrinsics;

public final class OnMarketNameChanged implements RegistrationAction {
    public final String value;

    public OnMarketNameChanged(String marketName) {
        // Null input is rejected before assignment, so value is never null afterwards and hashCode
        // needs no null test.
        Intrinsics.checkNotNullParameter(marketName, "value");
        this.value = marketName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnMarketNameChanged)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((OnMarketNameChanged) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "OnMarketNameChanged(value=" + this.value + ")";
    }
}
