/*
 * Event carrying the personal discount text exactly as given; nothing here parses it as a number,
 * and equality and hashing use only that string.
 */
package app.login2;

import kotlin.jvm.internal.Intrinsics;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnPersonalDiscountChanged implements CustomerFormEvent {
    public final String value;

    /**
     * A null value is rejected up front, so hashCode can use value.hashCode() without checking.
     */
    public OnPersonalDiscountChanged(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        return this == object ? true : object instanceof OnPersonalDiscountChanged && Intrinsics.areEqual(this.value, ((OnPersonalDiscountChanged)object).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return new StringBuilder("OnPersonalDiscountChanged(value=").append(this.value).append(")").toString();
    }
}
