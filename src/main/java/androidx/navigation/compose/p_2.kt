/*
 * Runs one four-argument callback down one of several drawing paths chosen by e, each drawing part
 * of a screen through the composer passed as the third argument. Values 0 and 2 go to a: 0 shows
 * the latest matching back stack entry, and 2 decodes an entry's arguments and passes them to
 * a6_2.i. Values 1, 3 and 4 go to b, which draws row index of the list f, and any other value
 * draws through f2_2.a. f and g are held untyped and cast to a different type on each path, so
 * whoever builds this object must pair e with matching values, or the casts throw
 * ClassCastException.
 */
package androidx.navigation.compose

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.s9_2
import checkout.g1_2
import kotlin.jvm.internal.Lambda
import l1.k3_2
import l1.l2_2
import app.actions.x1_2
import app.util.ec_2
import app.util.f2_2
import app.ui8.f0_2
import app.ui9.a6_2
import app.ui9.b6_2
import app.ui9.b8_2
import app.ui9.w9_2
import u4.b0_2
import app.ui11.l1_2
import x00.c0_2

class p_2(
    @JvmField val f: Any?,
    @JvmField val e: Int,
    @JvmField val g: Any?,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // On paths 0 and 2 the fourth argument is cast and then dropped, and on the last path the
        // second one is; a non-number there still throws ClassCastException.
        when (e) {
            0 -> {
                val scope = p1 as n0.r_2
                val entry = p2 as u4.k_2
                val composer = p3 as l1.k_2
                (p4 as Number).toInt()
                a(scope, entry, composer)
            }
            // Paths 1, 3 and 4 all go through b, which gets the index and the raw change flags and
            // works out for itself whether it can skip.
            1 -> b(p1 as x0.c_2, (p2 as Number).toInt(), p3 as l1.k_2, (p4 as Number).toInt())
            2 -> {
                val scope = p1 as n0.r_2
                val entry = p2 as u4.k_2
                val composer = p3 as l1.k_2
                (p4 as Number).toInt()
                a(scope, entry, composer)
            }
            3 -> b(p1 as x0.c_2, (p2 as Number).toInt(), p3 as l1.k_2, (p4 as Number).toInt())
            4 -> b(p1 as x0.c_2, (p2 as Number).toInt(), p3 as l1.k_2, (p4 as Number).toInt())
            else -> {
                val items = p1 as y0.q_2
                (p2 as Number).toInt()
                val composer = p3 as l1.k_2
                val changed = (p4 as Number).toInt()
                // skip when the composer reports nothing changed
                if ((changed and 0x281) == 128) {
                    val composerImpl = composer as l1.x_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val c = vq.c_2(null, false, false, false, false, false, false, true, 127)
                // On this path f must be a qq.c_2 and g a vq.h_2, and the flags built just above
                // go along with them.
                f2_2.a(null, f as qq.c_2, c, g as vq.h_2, null, composer, 512, 17)
            }
        }
    }

    /**
     * Takes e of 0 to draw a match from the back stack list in g, and every other e (only 2 from
     * invoke) to read one entry's arguments into a6_2.i.
     */
    fun a(scope: n0.r_2, entry: u4.k_2, composer: l1.k_2) {
        when (e) {
            0 -> {
                // The list search casts every element it reaches to u4.k_2, starting from the end,
                // so a foreign element met before a match throws.
                val list = (g as k3_2<*>).value as List<*>
                // latest back stack entry equal to the one being shown
                val match = list.lastOrNull { entry == it as u4.k_2 } as u4.k_2?
                if (match != null) {
                    // Runs only when some element equals entry, so with no match this call draws
                    // nothing. The element found, not entry itself, is passed on, and scope
                    // reaches the content through f0_2.
                    c0_2.a(
                        match,
                        f as t1.d_2,
                        kotlin.jvm.internal.i_2.l(composer, -1425390790, f0_2(match, 15, scope)),
                        composer,
                        456,
                    )
                }
            }
            else -> {
                val navController = f as b0_2
                val owner = g as androidx.lifecycle.t_2
                // The uuid is read through b6_2.z under uuid_arg_key, while the other three values
                // come from entry.b() by key and are cast to String?, so a null value passes
                // through.
                val uuid = b6_2.z(entry, "uuid_arg_key", false)
                val customerId = entry.b().b("customer_id") as String?
                val productId = entry.b().b("product_id") as String?
                val productsIds = entry.b().b("products_ids") as String?
                var products: List<*>? = null
                // products stays null when products_ids is missing and also when decoding fails.
                if (productsIds != null) {
                    // a list that fails to decode is passed on as null
                    val decoded: Any? = try {
                        // The string is decoded as a list using g1_2's serializer wrapped in
                        // n10.d_2; any Throwable, a parse error included, is caught and handed to
                        // rw.g_2.q.
                        o10.c_2.d.a(n10.d_2(g1_2.Companion.serializer(), 0), productsIds) as List<*>
                    } catch (error: Throwable) {
                        rw.g_2.q(error)
                    }
                    // The value returned by rw.g_2.q is recognized as an nx.j_2 and mapped to
                    // null; any other result must be a List, or this cast throws.
                    products = (if (decoded is nx.j_2) null else decoded) as List<*>?
                }
                // The controller and owner come from f and g, and the possibly null decoded values
                // are passed along with them.
                a6_2.i(navController, owner, uuid, customerId, productId, products, composer, 262216)
            }
        }
    }

    /**
     * For e of 1 or 3 this draws row index of the list f; for any other e (only 4 from invoke) it
     * draws a caption above a card. Every path first fills in the change flags and may return
     * early.
     */
    fun b(scope: x0.c_2, index: Int, composer: l1.k_2, changed: Int) {
        val companion = w1.k_2.c
        when (e) {
            1 -> {
                // Bits 0xe describe scope and bits 0x70 describe index. When the caller leaves a
                // group at 0, it is filled from the composer: 4 or 32 when g(scope) or e(index)
                // returns true, and 2 or 16 when it returns false.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as l1.x_2).g(scope)) 4 else 2)
                } else {
                    changed
                }
                // The 0x2db mask keeps both groups plus bits 128 and 512. For changed = 128 with
                // both checks false, dirty is 128+2+16 = 146 and the row may skip; a true check
                // gives 148 or 162 instead, and the row is drawn.
                if (((if ((changed and 0x70) == 0) dirty or (if ((composer as l1.x_2).e(index)) 32 else 16) else dirty) and 0x2db) == 146) {
                    val skipComposer = composer as l1.x_2
                    if (skipComposer.I()) {
                        skipComposer.e0()
                        return
                    }
                }
                // f must be a list of eb.e_2, and an index outside its bounds throws.
                val entry = (f as List<*>)[index] as eb.e_2
                // The row modifier pairs the one-argument function g with this row's entry through
                // q0.l_2, so each row carries its own entry.
                val rowModifier = androidx.compose.foundation.a_2.k(
                    androidx.compose.foundation.layout.d_2.e(companion),
                    false,
                    q0.l_2(g as Function1<*, *>, 25, entry),
                    7,
                )
                val verticalAlignment = q7.b_2.p
                val composerImpl = composer as l1.x_2
                composerImpl.k0(693286680)
                val measurePolicy = l1_2.a(w0.l_2.a, verticalAlignment, composer)
                composerImpl.k0(-1323940314)
                val compositeKeyHash = composerImpl.N
                val localMap = composerImpl.p()
                val constructor = q2.i_2.b
                val materializer = androidx.compose.ui.layout.a_2.n(rowModifier)
                // composerImpl.a must be an l1.e_2; otherwise c0_2.r() runs and a
                // NullPointerException is thrown before any node work starts.
                if (composerImpl.a !is l1.e_2) {
                    c0_2.r()
                    throw NullPointerException()
                }
                composerImpl.n0()
                // When M is true the node is made with o(constructor), otherwise A0() is called.
                // In both cases D then writes the measure policy and the local map.
                if (composerImpl.M) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.A0()
                }
                jl.a_2.D(composer, measurePolicy, q2.i_2.f)
                jl.a_2.D(composer, localMap, q2.i_2.e)
                val setCompositeKeyHash = q2.i_2.i
                // The key hash is written only when M is true or L() differs from the N read
                // before the node began, so an unchanged hash is not written again.
                if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                    sl.g_2.m(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                materializer.invoke(l2_2(composer), composer, 0)
                composerImpl.k0(2058660585)
                s9_2.b(
                    entry.d, null, 0L, kotlin.jvm.internal.i_2.x(16), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 131062,
                )
                val paddedModifier = androidx.compose.foundation.layout.a_2.v(companion, m8.a_2.c, 0.0f, m8.a_2.d, 0.0f, 10)
                if (!(1.0f > 0.0)) {
                    val message = a0.h_2.k("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // A weight of 1 with fill set to true gives this middle text the space left along
                // the main axis after its unweighted siblings are measured.
                val weightedModifier = paddedModifier.n(LayoutWeightElement(1.0f, true))
                s9_2.b(
                    entry.c, weightedModifier, xv.a_2.q(b8_2.j, composer), kotlin.jvm.internal.i_2.x(16), null,
                    b3.m_2.f, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120784,
                )
                s9_2.b(
                    entry.a, null, 0L, 0L, null, b3.m_2.g, null, 0L, null, h3.l_2(6), 0L, 0, false, 1, 0, null,
                    null, composer, 196608, 3072, 122334,
                )
                l5.o_2.x(composerImpl, false, true, false, false)
            }
            3 -> {
                var dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as l1.x_2).g(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as l1.x_2).e(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146) {
                    val skipComposer = composer as l1.x_2
                    if (skipComposer.I()) {
                        skipComposer.e0()
                        return
                    }
                }
                val order = (f as List<*>)[index] as hi.a_2
                // g must be a gi.a_2: its b is passed to each row's tl.o_2.m, and its c limits
                // where dividers go.
                val state = g as gi.a_2
                // The flags argument is 0 for every dirty value, because the two masks together
                // cover at most 126, 126 shifted right by 6 is 1, and 1 and 0xe is 0.
                tl.o_2.m(order, state.b, composer, ((dirty and 0x70) or (dirty and 0xe)) shr 6 and 0xe)
                // divider between rows, not after the last one
                if (index < w9_2.h(state.c)) {
                    d1.l1_2.c(androidx.compose.foundation.layout.a_2.u(companion, 0.0f, m8.a_2.d, 1), 0.0f, 0L, composer, 6, 6)
                }
            }
            else -> {
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as l1.x_2).g(scope)) 4 else 2)
                } else {
                    changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if ((composer as l1.x_2).e(index)) 32 else 16) else dirty) and 0x2db) == 146) {
                    val skipComposer = composer as l1.x_2
                    if (skipComposer.I()) {
                        skipComposer.e0()
                        return
                    }
                }
                // f must be a list of nx.i_2 whose b is a String and whose c is a zv.f_2; the
                // caption is drawn before, not inside, the node opened next.
                val item2 = (f as List<*>)[index] as nx.i_2
                s9_2.b(
                    item2.b as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070,
                )
                val composerImpl = composer as l1.x_2
                // This follows the same node sequence as path 1, but the measure policy comes from
                // w0.t_2.c and the modifier has no extras.
                composerImpl.k0(733328855)
                val measurePolicy = w0.t_2.c(q7.b_2.f, false, composer)
                composerImpl.k0(-1323940314)
                val compositeKeyHash = composerImpl.N
                val localMap = composerImpl.p()
                val constructor = q2.i_2.b
                val materializer = androidx.compose.ui.layout.a_2.n(companion)
                if (composerImpl.a !is l1.e_2) {
                    c0_2.r()
                    throw NullPointerException()
                }
                composerImpl.n0()
                if (composerImpl.M) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.A0()
                }
                jl.a_2.D(composer, measurePolicy, q2.i_2.f)
                jl.a_2.D(composer, localMap, q2.i_2.e)
                val setCompositeKeyHash = q2.i_2.i
                if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                    sl.g_2.m(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                materializer.invoke(l2_2(composer), composer, 0)
                composerImpl.k0(2058660585)
                val widthModifier = androidx.compose.foundation.layout.d_2.e(companion)
                // The 600f and 16f values are reused for the card below, so the image and the card
                // get modifiers built from the same size and corner radius.
                val height = 600f
                val sizedModifier = androidx.compose.foundation.layout.d_2.f(widthModifier, height)
                val radius = 16f
                val clippedModifier = androidx.compose.ui.draw.a_2.b(sizedModifier, c1.f_2.a(radius))
                val content = item2.c as zv.f_2
                val options = zv.d_2()
                // A new zv.d_2 is built on each call and configured by w9.a_2.C before ec_2.a
                // receives it.
                w9.a_2.C.invoke(options)
                ec_2.a(clippedModifier, options, content, null, composer, 64, 8)
                composerImpl.k0(-492369756)
                var remembered = composerImpl.L()
                // The slot read by L() is filled only while it holds a7.c_2.s. The state made by
                // c0_2.z(false) is stored with y0, so later calls get the same object back instead
                // of a new false one.
                if (remembered === a7.c_2.s) {
                    remembered = c0_2.z(false)
                    composerImpl.y0(remembered)
                }
                composerImpl.v(false)
                val flagState = remembered as l1.g1_2<*>
                val cardModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.e(companion), height)
                val shape = c1.f_2.a(radius)
                val colors = androidx.compose.material3.c0_2.a(b2.q_2.g, 0L, composer, 14)
                // The x1_2 passed to the card captures g as an x00.b0_2, this item and the flag
                // state stored above, so each card is tied to its own item and flag.
                z.p_2.a(
                    x1_2(g as x00.b0_2, item2, flagState, 11), cardModifier, false, shape, colors, null, null, null,
                    null, ta.b_2.a, composer, 805306416, 484,
                )
                l5.o_2.x(composerImpl, false, true, false, false)
            }
        }
    }
}
