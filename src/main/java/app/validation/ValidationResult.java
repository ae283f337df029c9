/*
 * Outcome of a validation: a success flag plus an optional error. The no-argument constructor
 * gives success with no error, and equality compares both fields. The hash is 31 times the flag,
 * counted as 1 or 0, plus the error's hash. So the default result hashes to 31, and a failure with
 * a null error hashes to 0.
 */
package app.validation;

import app.flow6.InputError;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationResult {
    public final InputError error;
    public final boolean successful;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValidationResult)) return false;
        ValidationResult validationResult = (ValidationResult) other;
        if (this.successful != validationResult.successful || !Intrinsics.areEqual(this.error, validationResult.error)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        boolean z = this.successful;
        int r0 = z ? 1 : 0;
        if (r0 != 0) {
            r0 = 1;
        }
        int r1 = r0 * 31;
        InputError r4 = this.error;
        int r2;
        if (r4 == null) {
            r2 = 0;
        } else {
            r2 = r4.hashCode();
        }
        return r1 + r2;
    }

    @Override
    public final String toString() {
        return "ValidationResult(successful=" + this.successful + ", error=" + this.error + ")";
    }

    public ValidationResult() {
        this(true, null);
    }

    public ValidationResult(boolean successful, InputError error) {
        this.successful = successful;
        this.error = error;
    }
}
