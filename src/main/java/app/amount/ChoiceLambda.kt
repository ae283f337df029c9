/*
 * Provides a zero-argument lambda whose result depends only on kind, plus one shared instance for
 * each kind from 0 to 29. Kinds 10, 11 and 12 return 0, kind 13 returns 1, and every other kind
 * returns Unit.
 */
package app.amount

import kotlin.jvm.internal.Lambda

/**
 * The arity passed to Lambda is 0, which matches the () -> Any? interface.
 */
class ChoiceLambda(val kind: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Declared nullable but never null. It is 0 for kinds 10 to 12 and 1 for every other kind, so
     * only kind 13 reaches the 1 through invoke.
     */
    val defaultValue: Int?
        get() {
            val it = 0
            return when (kind) {
                10, 11, 12 -> it
                else -> 1
            }
        }

    // Kinds 10 to 13 yield their default value, every other kind yields Unit.
    override fun invoke(): Any? {
        // Worked cases: VARIANT_11 returns 0, VARIANT_13 returns 1 and VARIANT_5 returns Unit.
        return when (kind) {
            10 -> defaultValue
            11 -> defaultValue
            12 -> defaultValue
            13 -> defaultValue
            else -> Unit
        }
    }
    /**
     * VARIANT_n is built with kind n, so only VARIANT_10 to VARIANT_13 give a non-Unit result.
     */
    companion object {
        val VARIANT_0 = ChoiceLambda(0)
        val VARIANT_1 = ChoiceLambda(1)
        val VARIANT_2 = ChoiceLambda(2)
        val VARIANT_3 = ChoiceLambda(3)
        val VARIANT_4 = ChoiceLambda(4)
        val VARIANT_5 = ChoiceLambda(5)
        val VARIANT_6 = ChoiceLambda(6)
        val VARIANT_7 = ChoiceLambda(7)
        val VARIANT_8 = ChoiceLambda(8)
        val VARIANT_9 = ChoiceLambda(9)
        val VARIANT_10 = ChoiceLambda(10)
        val VARIANT_11 = ChoiceLambda(11)
        val VARIANT_12 = ChoiceLambda(12)
        val VARIANT_13 = ChoiceLambda(13)
        val VARIANT_14 = ChoiceLambda(14)
        val VARIANT_15 = ChoiceLambda(15)
        val VARIANT_16 = ChoiceLambda(16)
        val VARIANT_17 = ChoiceLambda(17)
        val VARIANT_18 = ChoiceLambda(18)
        val VARIANT_19 = ChoiceLambda(19)
        val VARIANT_20 = ChoiceLambda(20)
        val VARIANT_21 = ChoiceLambda(21)
        val VARIANT_22 = ChoiceLambda(22)
        val VARIANT_23 = ChoiceLambda(23)
        val VARIANT_24 = ChoiceLambda(24)
        val VARIANT_25 = ChoiceLambda(25)
        val VARIANT_26 = ChoiceLambda(26)
        val VARIANT_27 = ChoiceLambda(27)
        val VARIANT_28 = ChoiceLambda(28)
        val VARIANT_29 = ChoiceLambda(29)
    }
}
