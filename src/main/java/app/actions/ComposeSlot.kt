/*
 * Runs one of many composable bodies picked by an integer id, casting the two captured values to
 * the types that body needs and passing the captured flags on, often reshaped by shifts and masks.
 * Calls with two arguments go through invoke. Id 2 treats them as a scope and constraints, and
 * nests a new instance with id 1 for its content. Every other id takes them as a composer and
 * changed bits and runs renderContent. The two secondary constructors fix ids 21 and 20 and put
 * their arguments into first and second in a set order.
 */
package app.actions

import androidx.compose.material3.e4_2
import androidx.compose.material3.e5_2
import androidx.compose.material3.s6_2
import androidx.compose.material3.s9_2
import androidx.compose.material3.u9_2
import androidx.compose.ui.platform.AndroidComposeView

import dev.icerock.moko.resources.StringResource

import app.util.je_2
import app.util.mb_2

import app.ui9.b6_2
import app.ui9.l9_2
import app.ui9.m7_2
import app.ui9.p8_2

/**
 * Lambda shared by several composable call sites; [id] selects which body runs,
 * [first] and [second] are the captured values and [flags] the captured changed bits.
 */
class ComposeSlot(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val flags: Int,
    @JvmField val id: Int,
) : kotlin.jvm.internal.k_2(2), ay.o_2 {

    /**
     * Stores onClick as first and stringKey as second with id 21, the order in which case 21 casts
     * them back.
     */
    constructor(
        onClick: ay.a_2?,
        flags: Int,
        stringKey: StringResource?,
    ) : this(onClick, stringKey, flags, 21)

    /**
     * Parameter order differs from storage: onClick becomes first and onChange second, which case
     * 20 must undo.
     */
    constructor(
        onChange: ay.l_2?,
        onClick: ay.a_2?,
        flags: Int,
    ) : this(onClick, onChange, flags, 20)

    /**
     * Ids with no branch of their own, including 2 and anything above 28, fall to the last branch.
     * Branches that test changed return early, after impl.e0(), when (changed and 0xb) is 2 and
     * impl.I() is true. For example, changed = 6 (0b0110) passes the mask test, while changed = 3
     * does not.
     */
    fun renderContent(composer: l1.k_2, changed: Int) {
        val kind = id
        val flags = this.flags
        val first = this.first
        val second = this.second

        when (kind) {
            0 -> {
                // Most branches pass je_2.i0(flags or 1), so bit 0 is set before the captured
                // flags go through je_2.i0.
                androidx.compose.foundation.a_2.a(first as w1.n_2?, second as ay.l_2?, composer, je_2.i0(flags or 1))
            }

            1 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as l1.x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                (first as ay.p_2).invoke(second as w0.w_2?, composer, (flags shr 6) and 0x70)
            }

            3 -> {
                cq.j_2.h(first as ay.a_2?, second as x0.b0_2?, composer, je_2.i0(flags or 1))
            }

            4 -> {
                d1.l1_2.h(first as ay.a_2?, second as y0.k0_2?, composer, je_2.i0(flags or 1))
            }

            5 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as l1.x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                val state = first as androidx.compose.foundation.lazy.layout.o0_2
                val registry = w.d_2.q(composer)
                // The registry is stored in state.b before second runs, so the content already
                // sees it. Its flags move bits 1–3 to 4–6: flags = 0xE gives 0x70, and 8 is added.
                state.b.setValue(registry)
                (second as ay.p_2).invoke(state, composer, ((flags shl 3) and 0x70) or 8)
            }

            6 -> {
                d1.e_2.a(first as w2.e_2?, second as List<*>?, composer, je_2.i0(flags or 1))
            }

            7 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as l1.x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                val content = first as ay.p_2
                // The cast only checks the type of second and throws ClassCastException on a
                // mismatch. The content gets null as its first argument and bits 13–15 of flags
                // moved to 4–6.
                second as tl.h0_2
                content.invoke(null, composer, (flags shr 9) and 0x70)
            }

            8 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as l1.x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                // Bits 19–21 of flags land in 4–6: flags = 0x380000 shifted right by 15 and masked
                // gives 0x70, then 8 is added.
                w.d_2.a(
                    arrayOf<l1.r1_2>(g1.d1_2.a.b(first as tl.f0_2?)),
                    second as ay.o_2?,
                    composer,
                    ((flags shr 15) and 0x70) or 8,
                )
            }

            9 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as l1.x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                a0.h_2.D(second)
                throw NullPointerException()
            }

            10 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as l1.x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                // Only field j of the u9_2 is passed on, with bits 10–12 of flags as the changed
                // value.
                s9_2.a((first as u9_2).j, second as ay.o_2?, composer, (flags shr 6) and 0x70)
            }

            11 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as l1.x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                // The modifier is built inside out: d_2.e on the companion, then w0.w1_2.a with
                // first, then d_2.f with e4_2.a. After that, u2.l_2.b wraps it with false and
                // r_2.i.
                val modifier = androidx.compose.foundation.layout.d_2.f(
                    w0.w1_2.a(androidx.compose.foundation.layout.d_2.e(w1.k_2.c), first as w0.u1_2?),
                    e4_2.a,
                )
                val semanticsModifier = u2.l_2.b(modifier, false, androidx.compose.foundation.lazy.layout.r_2.i)
                val startArrangement = w0.l_2.a
                val arrangement = w0.l_2.g(e4_2.b)
                val content = second as ay.p_2
                // rowFlags moves bits 16–18 of flags to 10–12 and always adds 0x30. Flags =
                // 0x70000 gives 0x1C30, and the content call below then receives ((0x1C30 shr 6)
                // and 0x70) or 6 = 0x76.
                val rowFlags = ((flags shr 6) and 0x1c00) or 0x30
                val impl = composer as l1.x_2
                impl.k0(693286680)
                val measurePolicy = w0.l1_2.a(arrangement, q7.b_2.o, composer)
                impl.k0(-1323940314)
                val density = impl.m(androidx.compose.ui.platform.f1_2.e) as j3.b_2?
                val layoutDirection = impl.m(androidx.compose.ui.platform.f1_2.k) as j3.j_2?
                val viewConfiguration = impl.m(androidx.compose.ui.platform.f1_2.p) as androidx.compose.ui.platform.k2_2?
                val factory = q2.i_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.m(semanticsModifier)
                // rowFlags only has bits 4–5 and 10–12 set, so (rowFlags shl 3) and 0x70 is always
                // 0. That makes updateFlags 6 and the first argument to o7.t_2.o below 0.
                val updateFlags = ((((rowFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
                if (impl.a !is l1.e_2) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(factory)
                } else {
                    impl.A0()
                }
                impl.x = false
                jl.a_2.D(composer, measurePolicy, q2.i_2.f)
                jl.a_2.D(composer, density, q2.i_2.d)
                jl.a_2.D(composer, layoutDirection, q2.i_2.g)
                jl.a_2.D(composer, viewConfiguration, q2.i_2.h)
                impl.u()
                o7.t_2.o((updateFlags shr 3) and 0x70, skippableUpdate, l1.l2_2(composer), composer, impl, 2058660585)
                content.invoke(w0.n1_2.a, composer, ((rowFlags shr 6) and 0x70) or 6)
                impl.v(false)
                o7.t_2.r(impl, true, false, false)
            }

            12 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as l1.x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                // Same shape as case 8, with first wrapped by e5_2.a.b instead of g1.d1_2.a.b.
                w.d_2.a(
                    arrayOf<l1.r1_2>(e5_2.a.b(first as androidx.compose.material3.r1_2?)),
                    second as ay.o_2?,
                    composer,
                    ((flags shr 15) and 0x70) or 8,
                )
            }

            13 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as l1.x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                val content = first as ay.p_2
                // A null second makes the !! below throw NullPointerException before content runs.
                val scope = second as s6_2?
                content.invoke(scope!!, composer, (flags shr 3) and 0x70)
            }

            14 -> {
                val values = first as Array<l1.r1_2>
                // copyOf hands the callee a new array of the same length, not the array stored in
                // first.
                w.d_2.a(values.copyOf(values.size), second as ay.o_2?, composer, je_2.i0(flags or 1))
            }

            // Unlike most branches, bit 0 is set after je_2.i0 has run on flags rather than
            // before.
            15 -> {
                (first as s1.i_2).n(second, composer, je_2.i0(flags) or 1)
            }

            16 -> {
                androidx.compose.ui.platform.n0_2.a(first as AndroidComposeView?, second as ay.o_2?, composer, je_2.i0(flags or 1))
            }

            17 -> {
                iy.h0_2.b(first as List<*>?, second as Collection<*>?, composer, je_2.i0(flags or 1))
            }

            18 -> {
                b6_2.k(first as lh.f_2?, second as ay.l_2?, composer, je_2.i0(flags or 1))
            }

            19 -> {
                l9_2.i(first as mh.c_2?, second as ay.l_2?, composer, je_2.i0(flags or 1))
            }

            20 -> {
                // The order is swapped back here: second, the onChange from the constructor, goes
                // first, and first, the onClick, goes second.
                m7_2.b(second as ay.l_2?, first as ay.a_2?, composer, je_2.i0(flags or 1))
            }

            21 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as l1.x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                // Only first and the content lambda built from the StringResource in second are
                // supplied; the rest are null or false. Flags bits 16–18 move to 1–3, so 0x70000
                // gives 0xE, and 0x30000000 is added.
                z.p_2.e(
                    first as ay.a_2?, null, false, null, null, null, null, null, null,
                    kotlin.jvm.internal.i_2.l(composer, 1248668613, k8.c0_2(second as StringResource?, 0)),
                    composer,
                    ((flags shr 15) and 0xe) or 0x30000000,
                    510,
                )
            }

            22 -> {
                mb_2.h(first as qq.f_2?, second as ay.l_2?, composer, je_2.i0(flags or 1))
            }

            23 -> {
                p8_2.f(first as ay.a_2?, second as zb.x_2?, composer, je_2.i0(flags or 1))
            }

            24 -> {
                m7_2.n(first as df.a_2?, second as ay.l_2?, composer, je_2.i0(flags or 1))
            }

            25 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as l1.x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                // Bits 1–3 of flags stay and bits 13–15 move to 16–18, with 0xc00 always set. For
                // example, flags = 0xE00E gives 0xE or 0xc00 or 0x70000.
                m7_2.l(
                    first as String?, null, null, true, null, second as ay.a_2?, false, false, null, composer,
                    (flags and 0xe) or 0xc00 or ((flags shl 3) and 0x70000),
                    470,
                )
            }

            26 -> {
                sl.l9_2.m(first as hj.c_2?, second as ay.l_2?, composer, je_2.i0(flags or 1))
            }

            27 -> {
                mb_2.m(first as xb.h_2?, second as ay.a_2?, composer, je_2.i0(flags or 1))
            }

            28 -> {
                p8_2.j(first as tv.a_2?, second as ay.o_2?, composer, je_2.i0(flags or 1))
            }

            else -> {
                p8_2.d(first as wh.f_2?, second as ay.l_2?, composer, je_2.i0(flags or 1))
            }
        }
    }

    /**
     * For id 2, the scope and constraints are wrapped in w0.w_2, and scope.o0 receives a nested
     * ComposeSlot with id 1 holding second and that wrapper. First then builds the result from the
     * measurables. Case 1 later hands the same wrapper to second.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = nx.x_2.a
        when (id) {
            2 -> {
                val scope = p1 as o2.i1
                val constraints = (p2 as j3.a_2).a
                val boxScope = w0.w_2(scope, constraints)
                val measurables = scope.o0(
                    unit,
                    kotlin.jvm.internal.i_2.m(ComposeSlot(second as ay.p_2?, boxScope, flags, 1), true, -1945019079),
                )
                return (first as o2.j0_2).a(scope, measurables, constraints)
            }

            else -> {
                // p2 must be a Number; its Int value becomes the changed bits.
                renderContent(p1 as l1.k_2, (p2 as Number).toInt())
                return unit
            }
        }
    }
}
