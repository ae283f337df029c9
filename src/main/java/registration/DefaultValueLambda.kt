/*
 * Supplies per-index default values as no-argument functions. Index 0 yields the number of
 * OnboardingStep entries. Indexes 2, 3, 4, 17 and 18 yield a newly created MutableState, and every
 * other index yields Unit. The companion holds one shared instance for each index from 0 to 29,
 * named after what it returns.
 */
package registration

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState
import app.onboarding2.OnboardingStep
import androidx.compose.runtime.mutableStateOf

class DefaultValueLambda(val index: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> OnboardingStep.values().size
            // A fresh state object is built on every call, so two invocations of FALSE_STATE_2
            // never share a MutableState.
            2, 3, 4, 17, 18 -> getDefaultValue()
            else -> Unit
        }
    }

    fun getDefaultValue(): MutableState<Boolean?> {
        // When called directly, any index other than 2, 3, 4 and 17 gets a null state, not just
        // index 18; for example, FALSE_STATE_17 gives false and NULL_STATE_18 gives null.
        return when (index) {
            2, 3, 4, 17 -> mutableStateOf(false)
            else -> mutableStateOf(null)
        }
    }

    /**
     * Instances are stateless apart from index, so these shared singletons can be reused freely.
     */
    companion object {
        val STEP_COUNT = DefaultValueLambda(0)
        val NO_OP_1 = DefaultValueLambda(1)
        val FALSE_STATE_2 = DefaultValueLambda(2)
        val FALSE_STATE_3 = DefaultValueLambda(3)
        val FALSE_STATE_4 = DefaultValueLambda(4)
        val NO_OP_5 = DefaultValueLambda(5)
        val NO_OP_6 = DefaultValueLambda(6)
        val NO_OP_7 = DefaultValueLambda(7)
        val NO_OP_8 = DefaultValueLambda(8)
        val NO_OP_9 = DefaultValueLambda(9)
        val NO_OP_10 = DefaultValueLambda(10)
        val NO_OP_11 = DefaultValueLambda(11)
        val NO_OP_12 = DefaultValueLambda(12)
        val NO_OP_13 = DefaultValueLambda(13)
        val NO_OP_14 = DefaultValueLambda(14)
        val NO_OP_15 = DefaultValueLambda(15)
        val NO_OP_16 = DefaultValueLambda(16)
        val FALSE_STATE_17 = DefaultValueLambda(17)
        val NULL_STATE_18 = DefaultValueLambda(18)
        val NO_OP_19 = DefaultValueLambda(19)
        val NO_OP_20 = DefaultValueLambda(20)
        val NO_OP_21 = DefaultValueLambda(21)
        val NO_OP_22 = DefaultValueLambda(22)
        val NO_OP_23 = DefaultValueLambda(23)
        val NO_OP_24 = DefaultValueLambda(24)
        val NO_OP_25 = DefaultValueLambda(25)
        val NO_OP_26 = DefaultValueLambda(26)
        val NO_OP_27 = DefaultValueLambda(27)
        val NO_OP_28 = DefaultValueLambda(28)
        val NO_OP_29 = DefaultValueLambda(29)
    }
}
