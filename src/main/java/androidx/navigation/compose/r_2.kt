/*
 * Stores every argument of one a0.i_2.g call and repeats that call when it is invoked with a
 * composer. The change value passed to invoke is ignored; instead, n with its lowest bit set goes
 * through je_2.i0.
 */
package androidx.navigation.compose

import kotlin.jvm.internal.Lambda
import app.util.je_2
import u4.b0_2
import u4.y_2

class r_2(
    @JvmField val f: b0_2,
    @JvmField val g: y_2,
    @JvmField val h: w1.n_2,
    @JvmField val i: w1.c_2,
    @JvmField val j: (Any) -> Any,
    @JvmField val k: (Any) -> Any,
    @JvmField val l: (Any) -> Any,
    @JvmField val m: (Any) -> Any,
    @JvmField val n: Int,
    @JvmField val o: Int,
    @JvmField val e: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    fun a(composer: l1.k_2, changed: Int) {
        a0.i_2.g(f, g, h, i, j, k, l, m, composer, je_2.i0(n or 1), o)
    }

    override fun invoke(p1: Any?, p2: Any?) {
        a(p1 as l1.k_2, (p2 as Number).toInt())
    }
}
