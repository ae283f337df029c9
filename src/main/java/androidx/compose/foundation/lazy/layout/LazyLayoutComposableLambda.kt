/*
 * Packs thirty composable bodies into one two-argument lambda class: the captured g, h and i plus
 * the int f are cast per case and passed on, and e chooses the case. invoke unpacks its arguments
 * into a composer and a changed int and calls a. Most cases forward to one function with f or 1
 * run through je_2.i0. The rest compose inline, checking whether they can skip, remembering
 * callbacks in the composer keyed on their inputs, or building a layout node by hand.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.material3.r4_2
import androidx.compose.material3.v6_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.i2_2
import androidx.compose.ui.platform.k2_2
import androidx.compose.ui.platform.u0_2
import dev.icerock.moko.resources.StringResource
import kotlin.jvm.internal.Lambda
import l1.g1_2
import l1.k3_2
import l1.l2_2
import l1.r1_2
import o2.h1
import app.util.ae_2
import app.util.b9_2
import app.util.je_2
import app.util.l9_2
import app.util.lb_2
import app.util.rb_2
import app.ui9.a6_2
import app.ui9.b6_2
import app.ui9.c8_2
import app.ui9.p8_2
import app.ui11.e1_2
import app.ui11.u1_2

/** Several composable lambdas sharing one class; [e] selects the one that [a] runs. */
@Suppress("UNCHECKED_CAST")
class i0_2(
    @JvmField val g: Any?,
    @JvmField val h: Any?,
    @JvmField val i: Any?,
    @JvmField val f: Int,
    @JvmField val e: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Takes f before i and reorders them for the primary constructor; h is typed as nx.c_2 here.
     */
    constructor(g: Any?, h: nx.c_2, f: Int, i: Any?, e: Int) : this(g, h, i, f, e)

    fun a(composer: l1.k_2, changed: Int) {
        // Sentinel compared by identity with the composer's cached slot; a cached value identical
        // to it is treated like a changed input and replaced.
        val empty = a7.c_2.s
        when (e) {
            // Delegating cases pass f with its lowest bit set through je_2.i0; for f 4 the input
            // is 5.
            0 -> q_2.e(g as f0_2?, h as u_2?, i as h1?, composer, je_2.i0(f or 1))
            1 -> (g as o0_2).f(h, i as Function2<Any?, Any?, Unit>?, composer, je_2.i0(f or 1))
            2 -> cq.j_2.d(g as w1.n_2?, h as f1.w_2?, i as Function2<Any?, Any?, Unit>?, composer, je_2.i0(f or 1))
            3 -> {
                // Skip check: changed masked with 0xb must equal 2, so 2 or 6 pass while 4 gives
                // 0. Only then, if I() is true, e0() is called and the body is not composed.
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as l1.x_2
                    if (skippingComposer.I()) {
                        skippingComposer.e0()
                        return
                    }
                }
                // Provides a value built by b2.q_2.d from the state g's current b2.q_2.a to the
                // content, which wraps h, i and f in g1.l_2 under key -1699085201.
                w.d_2.a(
                    arrayOf<r1_2>(g1.q_2.a.b(b2.q_2.d(((g as k3_2).value as b2.q_2).a))),
                    kotlin.jvm.internal.i_2.l(
                        composer,
                        -1699085201,
                        g1.l_2(h as e1_2?, i as Function3<Any?, Any?, Any?, Unit>?, f, 1),
                    ),
                    composer,
                    56,
                )
            }
            4 -> rl.w_2.d(g as Function0<Unit>?, h as u1_2?, i as Function2<Any?, Any?, Unit>?, composer, je_2.i0(f or 1))
            5 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as l1.x_2
                    if (skippingComposer.I()) {
                        skippingComposer.e0()
                        return
                    }
                }
                // Builds a Container layout node by hand from a modifier shaped via n0.t_2 with
                // the cutout size from g and the padding h, a measure policy, and the density,
                // layout direction and view configuration read from composer locals.
                val container = androidx.compose.ui.layout.a_2.l(w1.k_2.c, "Container")
                val cutoutSize = ((g as g1_2).value as a2.f_2).a
                val paddingValues = h as e1_2?
                val outlinePadding = r4_2.a
                val cutoutModifier = androidx.compose.ui.draw.a_2.f(container, n0.t_2(cutoutSize, paddingValues, 5))
                val content = i as Function2<Any?, Any?, Unit>
                val composerImpl = composer as l1.x_2
                composerImpl.k0(733328855)
                val measurePolicy = w0.t_2.c(q7.b_2.f, true, composer)
                composerImpl.k0(-1323940314)
                val density = composerImpl.m(f1_2.e) as j3.b_2?
                val layoutDirection = composerImpl.m(f1_2.k) as j3.j_2?
                val viewConfiguration = composerImpl.m(f1_2.p) as k2_2?
                val nodeFactory = q2.i_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.m(cutoutModifier)
                // Node building requires an l1.e_2 applier; otherwise x00.c0_2.r() runs and a
                // NullPointerException is thrown.
                if (composerImpl.a !is l1.e_2) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                composerImpl.n0()
                // When M is set, a new node is made from nodeFactory through o; otherwise A0 is
                // called. The four D calls then write the policy and locals into the node.
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.A0()
                }
                composerImpl.x = false
                jl.a_2.D(composer, measurePolicy, q2.i_2.f)
                jl.a_2.D(composer, density, q2.i_2.d)
                jl.a_2.D(composer, layoutDirection, q2.i_2.g)
                jl.a_2.D(composer, viewConfiguration, q2.i_2.h)
                composerImpl.u()
                o7.t_2.o(0, skippableUpdate, l2_2(composer), composer, composerImpl, 2058660585)
                // The content receives bits of f shifted down by 21 and masked with 0xe; f
                // 0x600000 gives 3 after the shift and 2 after the mask.
                content.invoke(composer, (f shr 21) and 0xe)
                // These four v calls close what was opened before content runs; changing their
                // count or order without matching the openings leaves the composer's groups
                // unbalanced.
                composerImpl.v(false)
                composerImpl.v(true)
                composerImpl.v(false)
                composerImpl.v(false)
            }
            6 -> (g as s1.i_2).m(h, i, composer, je_2.i0(f) or 1)
            7 -> (g as t1.i_2).f(h, i as Function2<Any?, Any?, Unit>?, composer, je_2.i0(f or 1))
            8 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as l1.x_2
                    if (skippingComposer.I()) {
                        skippingComposer.e0()
                        return
                    }
                }
                // Here the bits of f are moved up by three and kept within 0x380, then 0x48 is
                // added; f 0x30 becomes 0x1C8.
                f1_2.a(
                    g as AndroidComposeView?,
                    h as u0_2?,
                    i as Function2<Any?, Any?, Unit>?,
                    composer,
                    ((f shl 3) and 0x380) or 0x48,
                )
            }
            9 -> f1_2.a(g as q2.h1?, h as i2_2?, i as Function2<Any?, Any?, Unit>?, composer, je_2.i0(f or 1))
            10 -> x00.c0_2.a(g as u4.k_2?, h as t1.d_2?, i as Function2<Any?, Any?, Unit>?, composer, je_2.i0(f or 1))
            11 -> p8_2.h(g as jh.i_2?, h as Function1<Any?, Unit>?, i as z0.f0_2?, composer, je_2.i0(f or 1))
            12 -> l9_2.j(g as nh.l_2?, h as Function1<Any?, Unit>?, i as z0.f0_2?, composer, je_2.i0(f or 1))
            13 -> tl.o_2.c(g as u4.b0_2?, h as za.a_2?, i as String?, composer, je_2.i0(f or 1))
            14 -> tl.o_2.d(g as xa.f_2?, h as tv.b_2?, i as Function1<Any?, Unit>?, composer, je_2.i0(f or 1))
            15 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as l1.x_2
                    if (skippingComposer.I()) {
                        skippingComposer.e0()
                        return
                    }
                }
                val firstAction = g as Function0<Unit>?
                val secondAction = h as Function0<Unit>?
                val composerImpl = composer as l1.x_2
                composerImpl.k0(511388516)
                // Boolean or evaluates both g calls, so each action is checked on every pass even
                // when the first has already changed.
                val actionsChanged = composerImpl.g(firstAction) or composerImpl.g(secondAction)
                var onClick = composerImpl.L()
                // A new k8.d0_2 over both actions is built and stored with y0 only when an action
                // changed or the slot held the sentinel; otherwise the cached one is reused.
                if (actionsChanged || onClick === empty) {
                    onClick = k8.d0_2(0, firstAction, secondAction)
                    composerImpl.y0(onClick)
                }
                composerImpl.v(false)
                z.p_2.e(
                    onClick as Function0<Unit>?, null, false, null, null, null, null, null, null,
                    kotlin.jvm.internal.i_2.l(composerImpl, 703325893, k8.c0_2(i as StringResource?, 1)), composerImpl,
                    805306368, 510,
                )
            }
            16 -> a6_2.g(g as Function0<Unit>?, h as Function0<Unit>?, i as Function0<Unit>?, composer, je_2.i0(f or 1))
            17 -> l9_2.d(g as u4.b0_2?, h as v6_2?, i as Function2<Any?, Any?, Unit>?, composer, je_2.i0(f or 1))
            18 -> tl.l9_2.b(g as Map<*, *>?, h as String?, i as Function1<Any?, Unit>?, composer, je_2.i0(f or 1))
            19 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as l1.x_2
                    if (skippingComposer.I()) {
                        skippingComposer.e0()
                        return
                    }
                }
                val resource: StringResource = c8_2.D
                val title = rb_2.B(resource, composer)
                val subtitle = rb_2.B(resource, composer)
                // A null e counts as unchecked because only an exact true passes.
                val checked = (g as th.e_2).e == true
                val onToggle = h as Function1<Any?, Unit>?
                val composerImpl = composer as l1.x_2
                composerImpl.k0(1157296644)
                val toggleChanged = composerImpl.g(onToggle)
                val cachedClick = composerImpl.L()
                // Same remember pattern as case 15, keyed on onToggle; a0.h_2.v builds the
                // replacement with 27 and the composer.
                val onClick = if (toggleChanged || cachedClick === empty) a0.h_2.v(onToggle, 27, composerImpl) else cachedClick
                composerImpl.v(false)
                val clickAction = onClick as Function0<Unit>?
                val onCheckedChange = i as Function1<Any?, Unit>?
                composerImpl.k0(1157296644)
                val checkedChangeChanged = composerImpl.g(onCheckedChange)
                val cachedCheckedChange = composerImpl.L()
                // This second remember group is keyed only on onCheckedChange, so a change to
                // onToggle does not rebuild this callback.
                val checkedChangeAction =
                    if (checkedChangeChanged || cachedCheckedChange === empty) a0.h_2.i(onCheckedChange, 10, composerImpl) else cachedCheckedChange
                composerImpl.v(false)
                p8_2.q(
                    title, null, null, null, null, checked, false, true, clickAction, subtitle, null,
                    checkedChangeAction as Function1<Any?, Unit>?, composerImpl, 12582912, 0,
                    1118,
                )
            }
            20 -> lb_2.e(g as uh.m_2?, h as Function1<Any?, Unit>?, i as Function1<Any?, Unit>?, composer, je_2.i0(f or 1))
            21 -> tl.o_2.g(g as vh.k_2?, h as Function1<Any?, Unit>?, i as Function1<Any?, Unit>?, composer, je_2.i0(f or 1))
            22 -> a6_2.f(g as jf.d_2?, h as eb.c_2?, i as Function0<Unit>?, composer, je_2.i0(f or 1))
            23 -> b6_2.e(g as yh.i_2?, h as yb.e_2?, i as Function1<Any?, Unit>?, composer, je_2.i0(f or 1))
            24 -> a6_2.j(g as di.z_2?, h as Function1<Any?, Unit>?, i as x0.b0_2?, composer, je_2.i0(f or 1))
            25 -> ae_2.m(g as u4.b0_2?, h as String?, i as String?, composer, je_2.i0(f or 1))
            26 -> l9_2.f(g as ki.n_2?, h as Function1<Any?, Unit>?, i as Function1<Any?, Unit>?, composer, je_2.i0(f or 1))
            27 -> ae_2.e(g as ni.j_2?, h as Function1<Any?, Unit>?, i as Function1<Any?, Unit>?, composer, je_2.i0(f or 1))
            28 -> b9_2.k(g as ui.m_2?, h as yb.e_2?, i as Function1<Any?, Unit>?, composer, je_2.i0(f or 1))
            else -> tl.o_2.q(g as wi.d_2?, h as Function1<Any?, Unit>?, i as Function1<Any?, Unit>?, composer, je_2.i0(f or 1))
        }
    }

    /**
     * p2 must be a Number; anything else fails the cast with a ClassCastException before a runs.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        this.a(p1 as l1.k_2, (p2 as Number).toInt())
    }
}
