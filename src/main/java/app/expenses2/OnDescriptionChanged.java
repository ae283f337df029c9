/*
 * Notebook event carrying newly entered description text. Its equals, hashCode and toString depend
 * only on that string, so two events holding the same text are interchangeable as keys or in
 * comparisons.
 */
package app.expenses2;


import kotlin.jvm.internal.Intrinsics;

public final class OnDescriptionChanged implements NotebookEvent {
    public final String value;

    /**
     * Rejects null, which lets hashCode use value.hashCode() directly.
     */
    public OnDescriptionChanged(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnDescriptionChanged)) {
            return false;
        }
        OnDescriptionChanged onDescriptionChanged = (OnDescriptionChanged) other;
        return Intrinsics.areEqual(this.value, onDescriptionChanged.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnDescriptionChanged(value=").append(this.value).append(")").toString();
    }
}
