/*
 * An order-form event that carries the new commission text as a string. Equality and hashing use
 * only that value, and the constructor rejects null.
 */
package checkout;

public final class OnCommissionChanged implements OrderFormEvent {
    public final String value;

    public OnCommissionChanged(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() { return value; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCommissionChanged)) return false;
        OnCommissionChanged that = (OnCommissionChanged) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(value, that.value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return "OnCommissionChanged(value=" + value + ")";
    }
}
