/*
 * Its one shared INSTANCE can be passed wherever a no-argument callback is needed.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

// Callback that does nothing.
class NoOpAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = NoOpAction()
    }
}
