/*
 * An order-form event that carries the new comment text. Equality and hashing use only that
 * string, which the constructor requires to be non-null.
 */
package checkout;

public final class OnCommentChanged implements OrderFormEvent {
    public final String value;

    public OnCommentChanged(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() { return value; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCommentChanged)) return false;
        OnCommentChanged that = (OnCommentChanged) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(value, that.value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return "OnCommentChanged(value=" + value + ")";
    }
}
