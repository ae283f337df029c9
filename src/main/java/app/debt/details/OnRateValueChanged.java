package app.debt.details;


import kotlin.jvm.internal.Intrinsics;

/**
 * Carries raw rate text. It must later parse to a double, or confirmRate does nothing.
 */
public final class OnRateValueChanged implements CalbeBexEvent {
    public final String value;

    public OnRateValueChanged(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof app.debt.details.OnRateValueChanged)) return false;
        OnRateValueChanged onRateValueChanged = (OnRateValueChanged) obj;
        if (!Intrinsics.areEqual(value, onRateValueChanged.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // value must be non-null here or hashCode throws. It hashes the same field equals
        // compares.
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnRateValueChanged(value=").append(value).append(")").toString();
    }
}
