package ui.dropdown

import kotlin.jvm.internal.Lambda

/**
 * Holds no state, so one shared INSTANCE serves every caller.
 */
class IgnoreStringLambda :
    Lambda<Unit>(1),
    (String) -> Unit {

    // Accepts the value and does nothing with it.
    override fun invoke(
        it: String,
    ) {
    }

    companion object {
        @JvmField
        val INSTANCE = IgnoreStringLambda()
    }
}
