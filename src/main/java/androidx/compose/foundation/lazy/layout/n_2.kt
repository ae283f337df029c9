/*
 * Each a() call re-reads b.element, casts it to l_2 and returns a.k for it and c.
 */
package androidx.compose.foundation.lazy.layout

import kotlin.jvm.internal.Ref
import o2.e_2

internal class n_2(
    val a: o_2,
    val b: Ref.ObjectRef<*>,
    val c: Int
) : e_2 {
    override fun a(): Boolean {
        return a.k(b.element as l_2, c)
    }
}
