/*
 * Its one shared INSTANCE serves wherever a no-argument callback is required.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

// Callback that does nothing.
class EmptyAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = EmptyAction()
    }
}
