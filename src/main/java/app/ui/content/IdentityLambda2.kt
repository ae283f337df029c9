package app.ui.content

import kotlin.jvm.internal.Lambda

// Identity mapping for a single value.
object IdentityLambda : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Null passes through unchanged.
     */
    override fun invoke(value: Any?): Any? = value
}
