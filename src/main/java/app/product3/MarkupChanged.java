/*
 * Carries a product-list intent with the markup value as a String, unparsed here; equality and
 * hash both come from that string.
 */
package app.product3;

public final class MarkupChanged implements ProductListIntent {
    public final String value;

    public MarkupChanged(String str) {
        this.value = str;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MarkupChanged) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.value, ((MarkupChanged) obj).value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode on value directly, so it needs a non-null value, while equals also
        // accepts null through areEqual.
        return this.value.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OnMarkupChanged(value=");
        stringBuilder.append(this.value);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
