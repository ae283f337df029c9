/*
 * Composable lambda whose selector e picks the body. Case 0 forwards to q_2.f. Cases 1, 2 and the
 * default share one sequence: they may return early through e0, then open two k0 groups, build a
 * layout key, check the type of composerNode.a, and create a node or call A0. After writing values
 * through jl.a_2.D, they run the content f and close with v(false) and o7.t_2.r.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.k2_2
import kotlin.jvm.internal.Lambda
import l1.l2_2
import app.util.je_2
import app.ui11.l1_2
import app.ui11.n1_2

class p0_2(
	val f: (Any?, l1.k_2, Int) -> Unit,
	val g: Int,
	val e: Int
) : Lambda<Unit>(2), (l1.k_2, Int) -> Unit {
	override fun invoke(composer: l1.k_2, flags: Int) {
		val columnScope = w0.b0_2.a
		val align = q7.b_2.r
		val modifierType = w1.k_2.c
		when (e) {
			0 -> {
				// g is forced odd first: g = 4 becomes 5, and g = 5 stays 5.
				q_2.f(f, composer, je_2.i0(g or 1))
			}
			1 -> {
				// Skip when nothing changed and the composer allows skipping
				if ((flags and 0xb) == 2) {
					val skipComposer = composer as l1.x_2
					if (skipComposer.I()) {
						skipComposer.e0()
						return
					}
				}

				val layoutModifier = androidx.compose.foundation.layout.d_2.d(modifierType)
				// Moves g's low three bits to bits 10-12 and adds 6, so g = 2 gives 1024 or 6 =
				// 1030.
				val innerChanged = ((g shl 9) and 0x1c00) or 6
				val composerNode = composer as l1.x_2
				composerNode.k0(-483455358)
				val layoutKey = w0.z_2.a(w0.l_2.c, align, composer)
				composerNode.k0(-1323940314)
				val compoundKey = composerNode.N
				val localMap = composerNode.p()
				val nodeFactory = q2.i_2.b
				val measurementModifier = androidx.compose.ui.layout.a_2.n(layoutModifier)
				// Bits 4-6 shifted left by 9 land on bits 13-15, outside 0x1c00, so this is 6 for
				// every g, and o7.t_2.o receives 0.
				val materializedChanged = ((((innerChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6

				// When composerNode.a is not an l1.e_2, x00.c0_2.r runs and a NullPointerException
				// ends the call before n0.
				if (composerNode.a !is l1.e_2) {
					x00.c0_2.r()
					throw NullPointerException()
				}
				composerNode.n0()
				if (composerNode.M) {
					composerNode.o(nodeFactory)
				} else {
					composerNode.A0()
				}

				jl.a_2.D(composer, layoutKey, q2.i_2.f)
				jl.a_2.D(composer, localMap, q2.i_2.e)
				val compoundKeySetter = q2.i_2.i
				// sl.g_2.m runs only when M is set or L() differs from the compoundKey read before
				// the node step.
				if (composerNode.M || composerNode.L() != compoundKey) {
					sl.g_2.m(compoundKey, composerNode, compoundKey, compoundKeySetter)
				}

				o7.t_2.o((materializedChanged shr 3) and 0x70, measurementModifier, l2_2(composer), composer, composerNode, 2058660585)
				// Content flags keep g's bits 1-2 at bits 4-5: g = 2 gives 1030 shr 6 = 16, and
				// 0x70 = 16, or 6 = 22.
				f(columnScope, composer, ((innerChanged shr 6) and 0x70) or 6)
				composerNode.v(false)
				o7.t_2.r(composerNode, true, false, false)
			}
			2 -> {
				// Only flags whose bits under 0xb equal exactly 2 reach the skip test: 2 or 6
				// pass, while 3 or 10 run in full.
				if ((flags and 0xb) == 2) {
					val innerComposer = composer as l1.x_2
					if (innerComposer.I()) {
						innerComposer.e0()
						return
					}
				}

				val arrangement = w0.l_2.b
				val innerModifier = q7.b_2.p
				// Moves g's bits 16-18 to bits 10-12 beside 0x1b0, so g = 0x10000 gives 0x400 or
				// 0x1b0 = 1456.
				val outerMask = ((g shr 6) and 0x1c00) or 0x1b0
				val composerNode = composer as l1.x_2
				composerNode.k0(693286680)
				val measureKey = l1_2.a(arrangement, innerModifier, composer)
				composerNode.k0(-1323940314)

				// Read the composition locals
				val density = composerNode.m(f1_2.e) as j3.b_2
				// A local holding another type throws ClassCastException here, before any node
				// work.
				val layoutDirection = composerNode.m(f1_2.k) as j3.j_2
				val viewConfig = composerNode.m(f1_2.p) as k2_2

				val nodeBlock = q2.i_2.b
				val measurementModifier2 = androidx.compose.ui.layout.a_2.m(modifierType)
				val informationKey = ((((outerMask shl 3) and 0x70) shl 9) and 0x1c00) or 6

				if (composerNode.a !is l1.e_2) {
					x00.c0_2.r()
					throw NullPointerException()
				}
				composerNode.n0()
				if (composerNode.M) {
					composerNode.o(nodeBlock)
				} else {
					composerNode.A0()
				}

				// Case 2 and the default clear x and call u() after the D writes; case 1 does
				// neither.
				composerNode.x = false

				jl.a_2.D(composer, measureKey, q2.i_2.f)
				jl.a_2.D(composer, density, q2.i_2.d)
				jl.a_2.D(composer, layoutDirection, q2.i_2.g)
				jl.a_2.D(composer, viewConfig, q2.i_2.h)
				composerNode.u()

				o7.t_2.o((informationKey shr 3) and 0x70, measurementModifier2, l2_2(composer), composer, composerNode, 2058660585)
				// Here f gets n1_2.a instead of columnScope; 1456 shr 6 = 22, and 0x70 = 16, or 6
				// = 22, because 0x1b0 adds nothing after the shift.
				f(n1_2.a, composer, ((outerMask shr 6) and 0x70) or 6)
				composerNode.v(false)
				o7.t_2.r(composerNode, true, false, false)
			}
			else -> {
				if ((flags and 0xb) == 2) {
					val innerComposer = composer as l1.x_2
					if (innerComposer.I()) {
						innerComposer.e0()
						return
					}
				}

				// Same shift as case 2 without the 0x1b0, so rawMask is 0 whenever g's bits 16-18
				// are clear.
				val rawMask = (g shr 6) and 0x1c00
				val composerNode = composer as l1.x_2
				composerNode.k0(-483455358)
				val layoutKey = w0.z_2.a(w0.l_2.c, align, composer)
				composerNode.k0(-1323940314)

				// Read the composition locals
				val density = composerNode.m(f1_2.e) as j3.b_2
				val layoutDirection = composerNode.m(f1_2.k) as j3.j_2
				val viewConfig = composerNode.m(f1_2.p) as k2_2

				val nodeBlock2 = q2.i_2.b
				val measurementModifier3 = androidx.compose.ui.layout.a_2.m(modifierType)
				val composableCall = ((((rawMask shl 3) and 0x70) shl 9) and 0x1c00) or 6

				if (composerNode.a !is l1.e_2) {
					x00.c0_2.r()
					throw NullPointerException()
				}
				composerNode.n0()
				if (composerNode.M) {
					composerNode.o(nodeBlock2)
				} else {
					composerNode.A0()
				}
				composerNode.x = false

				jl.a_2.D(composer, layoutKey, q2.i_2.f)
				jl.a_2.D(composer, density, q2.i_2.d)
				jl.a_2.D(composer, layoutDirection, q2.i_2.g)
				jl.a_2.D(composer, viewConfig, q2.i_2.h)
				composerNode.u()

				o7.t_2.o((composableCall shr 3) and 0x70, measurementModifier3, l2_2(composer), composer, composerNode, 2058660585)

				// Finally, the content is invoked
				f(columnScope, composer, ((rawMask shr 6) and 0x70) or 6)
				composerNode.v(false)
				o7.t_2.r(composerNode, true, false, false)
			}
		}
	}
}
