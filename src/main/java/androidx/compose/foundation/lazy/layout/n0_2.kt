/*
 * For e = 0 returns f's answer, or true when f or its answer is null; otherwise passes f and the
 * Map-cast argument to o0_2.
 */
package androidx.compose.foundation.lazy.layout

import kotlin.jvm.internal.Lambda

internal class n0_2(
    val f: t1.k_2?,
    val e: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (e) {
            0 -> f?.a(arg) ?: true
            else -> o0_2(f, arg as Map<*, *>)
        }
    }
}
