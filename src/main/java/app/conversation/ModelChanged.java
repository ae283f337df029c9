/*
 * Event carrying the new model text for the category form. Equality and hash use only that string,
 * and toString labels it OnModelChanged.
 */
package app.conversation;

import kotlin.jvm.internal.Intrinsics;

public final class ModelChanged implements CategoryFormEvent {
    public final String value;

    public ModelChanged(String str) {
        // Null text throws here, so hashCode never meets a null value.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelChanged)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ModelChanged) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnModelChanged(value=").append(this.value).append(")").toString();
    }
}
