/*
 * Validation rule with no settings of its own. customError is always null, so every instance
 * equals every other, hashes to 0 and prints as IntegerValue(customError=null).
 */
package app.validation;

import app.flow6.InputError;

import kotlin.jvm.internal.Intrinsics;

public final class IntegerValueRule implements ValidationRule {
    public final InputError customError = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntegerValueRule)) return false;
        IntegerValueRule integerValueRule = (IntegerValueRule) other;
        if (!Intrinsics.areEqual(this.customError, integerValueRule.customError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the null branch is reached, since the field is fixed at null.
        InputError error = this.customError;
        int r0;
        if (error == null) {
            r0 = 0;
        } else {
            r0 = error.hashCode();
        }
        return r0;
    }

    @Override
    public final String toString() {
        return "IntegerValue(customError=" + this.customError + ")";
    }
}
