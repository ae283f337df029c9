/*
 * Function object that returns its argument unchanged, null included.
 */
package app.ui.content

import kotlin.jvm.internal.Lambda

internal object IdentityLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
