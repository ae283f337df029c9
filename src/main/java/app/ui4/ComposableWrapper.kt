/*
 * Composable lambda that picks a content renderer by mode and casts content to whatever that mode
 * needs. In the forwarding modes, key is passed on as a flags value with bit 0 forced on. Modes 1
 * to 3 treat key as a global item index: they find the interval that contains it and pass the
 * index relative to that interval's start. Modes 1, 2, 3, 6 and 12 check the changed flags first
 * and, when the composer allows it, call e0 and return without drawing anything.
 */
package app.ui4

import androidx.compose.material3.m6_2
import androidx.compose.material3.s6_2
import androidx.compose.material3.v2_2
import androidx.compose.material3.v6_2
import app.util.je_2
import app.util.lb_2
import app.ui9.l9_2

class ComposableWrapper(
    val content: Any?,
    val key: Int,
    val mode: Int,
) : (l1.k_2, Int) -> Unit {
    override fun invoke(composer: l1.k_2, changed: Int) {
        val flags = key or 0x1
        when (mode) {
            0 -> (content as FrameAnimation).run(composer, je_2.i0(flags))
            1 -> {
                // Masking with 0xB keeps bits 0, 1 and 3. For example, changed = 2 gives 2, so the
                // composer's I() decides whether to skip. changed = 3 gives 3, so the content
                // always runs.
                if ((0xB and changed) != 2 || !(composer as l1.x_2).I()) {
                    val trailing = content as x0.n_2
                    val interval = trailing.b.a.c(key)
                    // Worked example: for an interval starting at 10, key 13 gives a localIndex of
                    // 3.
                    val localIndex = key - interval.a
                    (interval.c as x0.g_2).c.N(trailing.c, localIndex, composer, 0)
                } else {
                    (composer as l1.x_2).e0()
                    return
                }
            }
            2 -> {
                if ((0xB and changed) != 2 || !(composer as l1.x_2).I()) {
                    val lazyContent = content as y0.o_2
                    val interval = lazyContent.b.b.c(key)
                    val localIndex = key - interval.a
                    (interval.c as y0.j_2).d.N(y0.r_2.a, localIndex, composer, 6)
                } else {
                    (composer as l1.x_2).e0()
                    return
                }
            }
            3 -> {
                if ((0xB and changed) != 2 || !(composer as l1.x_2).I()) {
                    val container = content as z0.r_2
                    val interval = container.b.m().c(key)
                    val localIndex = key - interval.a
                    (interval.c as z0.j_2).b.N(container.d, localIndex, composer, 0)
                } else {
                    (composer as l1.x_2).e0()
                    return
                }
            }
            4 -> cq.j_2.i(content as f1.w_2, composer, je_2.i0(flags))
            5 -> (content as v2_2).a(composer, je_2.i0(flags))
            6 -> {
                if ((0xB and changed) != 2 || !(composer as l1.x_2).I()) {
                    val sheetState = content as s6_2
                    val composerImpl = composer as l1.x_2
                    // Remembered per state: recreated only when the state changes.
                    composerImpl.k0(1157296644)
                    val stateChanged = composerImpl.g(sheetState)
                    var remembered: Any? = composerImpl.L()
                    // The sentinel a7.c_2.s means nothing has been stored yet. In that case, or
                    // when sheetState differs from the last call, a new m6_2 is built and stored.
                    if (stateChanged || remembered === a7.c_2.s) {
                        remembered = m6_2(sheetState, 2)
                        composerImpl.y0(remembered)
                    }
                    composerImpl.v(false)
                    jl.a_2.e(
                        remembered as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        androidx.compose.material3.a1_2.a,
                        composer,
                        196608,
                        30,
                    )
                } else {
                    (composer as l1.x_2).e0()
                    return
                }
            }
            7 -> (content as androidx.compose.ui.platform.d1_2).a(composer, je_2.i0(flags))
            8 -> (content as l3.i_2).a(composer, je_2.i0(flags))
            9 -> (content as l3.m_2).a(composer, je_2.i0(flags))
            10 -> iy.h0_2.a(content as androidx.navigation.compose.k_2, composer, je_2.i0(flags))
            11 -> l9_2.n(content as z7.d_2, composer, je_2.i0(flags))
            12 -> {
                if ((0xB and changed) != 2 || !(composer as l1.x_2).I()) {
                    // Infix calls are applied left to right, so this is (key shr 3) and 0xe. For
                    // example, key 48 gives 6 and 14, which is 6.
                    je_2.x(content as v6_2, null, null, composer, key shr 3 and 0xe, 6)
                } else {
                    (composer as l1.x_2).e0()
                    return
                }
            }
            else -> lb_2.n(content as r00.b_2, composer, je_2.i0(flags))
        }
    }
}
