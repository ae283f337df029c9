/*
 * Event holding edited full-name text; equality and hashing depend only on that string, and
 * toString prints it as OnFullNameChanged(value=...).
 */
package app.login2;

import kotlin.jvm.internal.Intrinsics;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnFullNameChanged implements CustomerFormEvent {
    public final String value;

    /**
     * This null check is what allows hashCode to dereference value unguarded; a null name fails
     * here at construction instead.
     */
    public OnFullNameChanged(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        return this == object ? true : object instanceof OnFullNameChanged && Intrinsics.areEqual(this.value, ((OnFullNameChanged)object).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return new StringBuilder("OnFullNameChanged(value=").append(this.value).append(")").toString();
    }
}
