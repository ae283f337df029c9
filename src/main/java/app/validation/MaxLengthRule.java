/*
 * Validation rule holding a length limit. Instances are equal and hash alike exactly when their
 * limits match; for example, MaxLengthRule(50) equals another MaxLengthRule(50).
 */
package app.validation;


public final class MaxLengthRule implements ValidationRule {
    public final int limit;

    /**
     * Any int is accepted, including zero or a negative value.
     */
    public MaxLengthRule(int limit) {
        this.limit = limit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MaxLengthRule)) return false;
        MaxLengthRule maxLengthRule = (MaxLengthRule) other;
        if (this.limit != maxLengthRule.limit) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.limit);
    }

    @Override
    public final String toString() {
        return "MaxLength(limit=" + this.limit + ")";
    }
}
