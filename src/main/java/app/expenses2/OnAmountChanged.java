/*
 * Notebook event carrying newly entered amount text. Its equals, hashCode and toString depend only
 * on that string, so two events with the same text are equal and hash alike.
 */
package app.expenses2;


import kotlin.jvm.internal.Intrinsics;

public final class OnAmountChanged implements NotebookEvent {
    public final String value;

    /**
     * Rejects null, which lets hashCode call value.hashCode() with no null test.
     */
    public OnAmountChanged(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnAmountChanged)) {
            return false;
        }
        OnAmountChanged onAmountChanged = (OnAmountChanged) other;
        return Intrinsics.areEqual(this.value, onAmountChanged.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnAmountChanged(value=").append(this.value).append(")").toString();
    }
}
