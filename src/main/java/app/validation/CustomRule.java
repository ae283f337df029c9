/*
 * Validation rule pairing a no-argument function, the condition, with the error to report.
 * Equality and hashing use both parts, so two rules are equal only when their condition objects
 * are equal by their own equals.
 */
package app.validation;

import kotlin.jvm.functions.Function0;

import app.flow6.InputError;
import app.flow6.StringRes;

import kotlin.jvm.internal.Intrinsics;

public final class CustomRule implements ValidationRule {
    public final Function0 condition;
    public final InputError error;

    /**
     * A StringRes is accepted and stored in the InputError field.
     */
    public CustomRule(Function0 condition, StringRes error) {
        this.condition = condition;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomRule)) return false;
        CustomRule customRule = (CustomRule) other;
        if (!Intrinsics.areEqual(this.condition, customRule.condition) || !Intrinsics.areEqual(this.error, customRule.error)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The condition is hashed directly, so a null condition throws here, while a null error
        // hashes to 0.
        int r0 = this.condition.hashCode();
        int r1 = r0 * 31;
        InputError r0_1 = this.error;
        int hashCode;
        if (r0_1 == null) {
            hashCode = 0;
        } else {
            hashCode = r0_1.hashCode();
        }
        return r1 + hashCode;
    }

    @Override
    public final String toString() {
        return "CustomRule(condition=" + this.condition + ", error=" + this.error + ")";
    }
}
