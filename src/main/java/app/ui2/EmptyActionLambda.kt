/*
 * A shared zero-argument callback whose invocation does nothing, usable wherever an action is
 * required.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

object EmptyActionLambda : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
