/*
 * Carries new city text for the form; two events are equal when their strings are equal, and the
 * hash is the string's own hash, so equal events hash alike.
 */
package app.login2;

import kotlin.jvm.internal.Intrinsics;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnCityChanged implements CustomerFormEvent {
    public final String value;

    /**
     * A null value throws at construction, which lets hashCode call value.hashCode() without a
     * guard.
     */
    public OnCityChanged(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        return this == object ? true : object instanceof OnCityChanged && Intrinsics.areEqual(this.value, ((OnCityChanged)object).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return new StringBuilder("OnCityChanged(value=").append(this.value).append(")").toString();
    }
}
