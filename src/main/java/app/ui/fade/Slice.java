/*
 * One pie slice: a float value and a color packed into a long. Comparison, hashing and text
 * formatting of the color go through ColorValues rather than plain long operations.
 */
package app.ui.fade;

import app.state.ColorValues;

import kotlin.jvm.internal.Intrinsics;

public final class Slice {
    public final float value;
    public final long color;

    public Slice(float f, long j) {
        this.value = f;
        this.color = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Slice)) {
            return false;
        }
        Slice slice = (Slice) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // keeps equals consistent with Float.hashCode.
        if (Float.compare(this.value, slice.value) != 0 || !ColorValues.areEqual(this.color, slice.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The value hash times 31 plus the color hash, the usual two-field chain in declared
        // order.
        return ColorValues.hash(this.color) + (Float.hashCode(this.value) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Slice(value=");
        sb2.append(this.value);
        sb2.append(", color=");
        sb2.append(ColorValues.format(this.color));
        sb2.append(")");
        return sb2.toString();
    }
}
