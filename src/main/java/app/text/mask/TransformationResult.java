/*
 * Holds a formatted string together with two offset tables: one maps each original offset to its
 * transformed offset, and the other maps the reverse. OffsetMapper reads both tables. Equality,
 * hashing and toString cover all three fields, and toString labels the value Transformation.
 */
package app.text.mask;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class TransformationResult {
    public final List originalToTransformed;
    public final String formattedText;
    public final List transformedToOriginal;

    /**
     * Only str is null-checked. Both lists are kept by reference, so later changes to them show up
     * in this object and in its equals and hashCode results.
     */
    public TransformationResult(String str, ArrayList arrayList, ArrayList arrayList2) {
        Intrinsics.checkNotNullParameter(str, "formattedText");
        this.formattedText = str;
        this.originalToTransformed = arrayList;
        this.transformedToOriginal = arrayList2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransformationResult)) {
            return false;
        }
        TransformationResult transformation = (TransformationResult) obj;

        if (!Intrinsics.areEqual(this.formattedText, transformation.formattedText)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.originalToTransformed, transformation.originalToTransformed)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.transformedToOriginal, transformation.transformedToOriginal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same field order as equals with a 31 multiplier: text, then the
        // original-to-transformed table, then the reverse table.
        return this.transformedToOriginal.hashCode() + (this.originalToTransformed.hashCode() + this.formattedText.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Transformation(formattedText=" + this.formattedText + ", originalToTransformed=" + this.originalToTransformed + ", transformedToOriginal=" + this.transformedToOriginal + ")";
    }
}
