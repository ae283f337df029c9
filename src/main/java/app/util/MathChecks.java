package app.util;

/**
 * Argument checks of the integer math helpers (LongMath).
 */
public final class MathChecks {
    private MathChecks() {
    }

    /**
     * Zero passes; only negative values throw.
     */
    public static long checkNonNegative(long value, String description) {
        if (value < 0) {
            throw new IllegalArgumentException(description + " cannot be negative but was: " + value);
        }
        return value;
    }
}
