/*
 * Carries the new text of the sum field as a raw string, so the amount is not parsed or validated
 * here. The field is named sum, while the constructor and toString call it value.
 */
package app.debt2;


import kotlin.jvm.internal.Intrinsics;

public final class OnSumChanged implements CalbeBexEvent {
    public final String sum;

    public OnSumChanged(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.sum = value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnSumChanged) && Intrinsics.areEqual(this.sum, ((OnSumChanged) obj).sum);
    }

    public int hashCode() {
        return this.sum.hashCode();
    }

    public String toString() {
        return new StringBuilder("OnSumChanged(value=").append(this.sum).append(")").toString();
    }
}
