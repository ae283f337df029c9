/*
 * Validation rule with its minimum fixed at 0.0. All instances are therefore equal and share the
 * hash Double.hashCode(0.0), which is 0.
 */
package app.validation;

public final class MinValueRule implements ValidationRule {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MinValueRule)) return false;
        if (Double.compare(0.0, 0.0) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(0.0);
    }

    @Override
    public final String toString() {
        return "MinValue(min=0.0)";
    }
}
