/*
 * Holds all arguments of one a0.i_2.f call and replays it with the given composer; p2 is dropped,
 * and o with its lowest bit forced on is passed through je_2.i0 in its place.
 */
package androidx.navigation.compose

import kotlin.jvm.internal.Lambda
import app.util.je_2
import u4.b0_2

class u_2(
    @JvmField val e: b0_2,
    @JvmField val f: String,
    @JvmField val g: w1.n_2,
    @JvmField val h: w1.c_2,
    @JvmField val i: String?,
    @JvmField val j: (Any) -> Any,
    @JvmField val k: (Any) -> Any,
    @JvmField val l: (Any) -> Any,
    @JvmField val m: (Any) -> Any,
    @JvmField val n: (Any) -> Unit,
    @JvmField val o: Int,
    @JvmField val p: Int,
) : Lambda<Unit>(2), Function2<l1.k_2, Int, Unit> {
    override fun invoke(p1: l1.k_2, p2: Int) {
        a0.i_2.f(e, f, g, h, i, j, k, l, m, n, p1, je_2.i0(o or 1), p)
    }
}
