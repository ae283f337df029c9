package app.util

import java.math.RoundingMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Rounded division, gcd and saturated products of the app's long arithmetic. */
class LongMathTest {
    @Test
    fun divisionRoundsByTheGivenMode() {
        assertEquals(-3L, LongMath.divideRounded(-7, 2, RoundingMode.DOWN))
        assertEquals(-4L, LongMath.divideRounded(-7, 2, RoundingMode.FLOOR))
        assertEquals(2L, LongMath.divideRounded(5, 2, RoundingMode.HALF_EVEN))
        assertEquals(3L, LongMath.divideRounded(5, 2, RoundingMode.HALF_UP))
        assertThrows(ArithmeticException::class.java) { LongMath.divideRounded(5, 2, RoundingMode.UNNECESSARY) }
    }

    @Test
    fun gcdAndSaturatedMultiply() {
        assertEquals(6L, LongMath.gcd(12, 18))
        assertEquals(7L, LongMath.gcd(0, 7))
        assertThrows(IllegalArgumentException::class.java) { LongMath.gcd(-1, 4) }
        assertEquals(Long.MAX_VALUE, LongMath.saturatedMultiply(Long.MAX_VALUE, 2))
        assertEquals(Long.MIN_VALUE, LongMath.saturatedMultiply(Long.MIN_VALUE, 2))
        assertEquals(-12L, LongMath.saturatedMultiply(3, -4))
    }
}
