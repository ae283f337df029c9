/*
 * Long arithmetic helpers: division with a chosen rounding mode, a binary greatest common divisor
 * for non-negative values, and multiplication that clamps to the long range instead of wrapping;
 * each is static and shares no state.
 */
package app.util;

import java.math.RoundingMode;

public abstract class LongMath {
    public static long divideRounded(long dividend, long divisor, RoundingMode roundingMode) {
        // A null mode throws NullPointerException here even when the division is exact; a zero
        // divisor throws ArithmeticException on the next line.
        roundingMode.getClass();
        long quotient = dividend / divisor;
        long remainder = dividend - (divisor * quotient);
        if (remainder != 0) {
            int increment = 1;
            // -1 when dividend and divisor have opposite signs, else 1: the step away from zero
            // for the true quotient.
            int signum = (int) (((dividend ^ divisor) >> 63) | 1);
            switch (roundingMode) {
                case UNNECESSARY:
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                case DOWN:
                    return quotient;
                // Example: -7 / 2 truncates to -3 with remainder -1 and signum -1, so FLOOR keeps
                // the increment and returns -4, while CEILING returns -3.
                case FLOOR:
                    if (signum >= 0) {
                        increment = 0;
                        break;
                    } else {
                        break;
                    }
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    long abs = Math.abs(remainder);
                    // Equals 2·|remainder| − |divisor| without overflow: negative below half, zero
                    // at exactly half. Example: 7 / 2 gives quotient 3 and remainder 1, so 0;
                    // HALF_UP and HALF_EVEN (3 is odd) give 4, HALF_DOWN stays at 3.
                    long cmpRemToHalfDivisor = abs - (Math.abs(divisor) - abs);
                    if (cmpRemToHalfDivisor != 0 ? cmpRemToHalfDivisor <= 0 : !(roundingMode == RoundingMode.HALF_UP || (roundingMode == RoundingMode.HALF_EVEN && (1 & quotient) != 0))) {
                        increment = 0;
                        break;
                    } else {
                        break;
                    }
                case CEILING:
                    if (signum <= 0) {
                        increment = 0;
                        break;
                    } else {
                        break;
                    }
                case UP:
                    break;
                default:
                    throw new AssertionError();
            }
            if (increment != 0) {
                quotient += signum;
            }
        }
        return quotient;
    }

    public static long gcd(long a, long b) {
        MathChecks.checkNonNegative(a, "a");
        MathChecks.checkNonNegative(b, "b");
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        int numberOfTrailingZeros = Long.numberOfTrailingZeros(a);
        a >>= numberOfTrailingZeros;
        int numberOfTrailingZeros2 = Long.numberOfTrailingZeros(b);
        b >>= numberOfTrailingZeros2;
        // Binary GCD: both values are odd here; replace them by the smaller one and the odd part of the difference
        while (a != b) {
            long delta = a - b;
            // Equals delta when it is negative and 0 otherwise, without a branch, so absDelta is
            // |a − b| and b becomes min(a, b).
            long minDeltaOrZero = delta >> 63 & delta;
            long absDelta = delta - minDeltaOrZero - minDeltaOrZero;
            a = absDelta >> Long.numberOfTrailingZeros(absDelta);
            b += minDeltaOrZero;
        }
        // Example: gcd(12, 18) strips to 3 and 9 with shifts 2 and 1, the loop settles on 3, and 3
        // << 1 gives 6.
        return a << Math.min(numberOfTrailingZeros, numberOfTrailingZeros2);
    }

    public static long saturatedMultiply(long a, long b) {
        int numberOfLeadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a);
        int numberOfLeadingZeros2 = Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);
        // Counts redundant sign bits of both factors; above 65 the product is known to fit in a
        // long.
        int leadingZeros = numberOfLeadingZeros + numberOfLeadingZeros2;
        if (leadingZeros > 65) {
            return a * b;
        }
        // Saturation limit carrying the sign of the exact product
        long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
        // Below 64 the product surely overflows, and a negative a times MIN_VALUE also overflows.
        // Example: 2^32 · 2^32 gives 31 + 31 = 62 and returns MAX_VALUE.
        if (leadingZeros < 64 | (b == Long.MIN_VALUE & a < 0)) {
            return limit;
        }
        long product = a * b;
        // For the borderline counts 64 and 65, overflow is found by dividing the wrapped product
        // back.
        if (a != 0 && product / a != b) {
            return limit;
        }
        return product;
    }
}
