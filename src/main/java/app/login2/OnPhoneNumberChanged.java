/*
 * Reports new text for one phone entry, identified by its index; two events are equal only when
 * both the text and the index match.
 */
package app.login2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnPhoneNumberChanged implements CustomerFormEvent {
    public final int index;
    public final String value;

    /**
     * Parameter order is value then index; the index is stored without any range check.
     */
    public OnPhoneNumberChanged(@NotNull String value, int index) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.index = index;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if(this != object) {
            if(!(object instanceof OnPhoneNumberChanged)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.value, ((OnPhoneNumberChanged)object).value)) {
                return false;
            }
            return this.index == ((OnPhoneNumberChanged)object).index ? true : false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as value hash * 31 + index. Example: value "a" (hash 97) at index 2 gives
        // 97*31+2 = 3009.
        return Integer.hashCode(this.index) + this.value.hashCode() * 0x1F;
    }

    @NotNull
    @Override
    public String toString() {
        return "OnPhoneNumberChanged(value=" + this.value + ", index=" + this.index + ")";
    }
}
