package app.login2;

import app.text.Asserts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Equality and hash depend only on value, so two full name changes carrying the same text are
 * equal in sets and maps.
 */
public final class OnFullNameChanged implements CustomerFormEvent {
    public final String value;

    public OnFullNameChanged(@NotNull String value) {
        xv.a_2.m(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        return this == object ? true : object instanceof OnFullNameChanged && xv.a_2.f(this.value, ((OnFullNameChanged)object).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return Asserts.closeToString(new StringBuilder("OnFullNameChanged(value="), this.value, ")");
    }
}
