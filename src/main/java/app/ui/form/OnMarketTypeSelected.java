/*
 * A registration action that carries the selected market type. Two actions are equal only when
 * they hold the very same MarketType instance.
 */
package app.ui.form;

import app.onboarding2.MarketType;
import kotlin.jvm.internal.Intrinsics;

public final class OnMarketTypeSelected implements RegistrationAction {
    public final MarketType marketType;

    public OnMarketTypeSelected(MarketType marketType) {
        Intrinsics.checkNotNullParameter(marketType, "marketType");
        this.marketType = marketType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnMarketTypeSelected)) {
            return false;
        }
        // This reference comparison stays consistent with hashCode below, which hashes the same
        // marketType object.
        return this.marketType == ((OnMarketTypeSelected) other).marketType;
    }

    @Override
    public final int hashCode() {
        return this.marketType.hashCode();
    }

    @Override
    public final String toString() {
        return "OnMarketTypeSelected(marketType=" + this.marketType + ")";
    }
}
