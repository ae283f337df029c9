package app.ui.content

import kotlin.jvm.internal.Lambda

/**
 * Mode 0 returns whether the argument equals value, so null matches null. Any other mode returns
 * value.
 */
class SwitchValueLambda(
    @JvmField val mode: Int,
    @JvmField val value: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? =
        when (mode) {
            0 -> argument == value
            else -> {
                // The argument has to be a number; its value is not used.
                (argument as Number).toInt()
                value
            }
        }
}
