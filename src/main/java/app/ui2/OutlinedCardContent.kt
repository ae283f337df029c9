/*
 * Emits a composable row by hand through the composer. A row modifier is colored by isEnabled.
 * Inside a node, either created or reused, the row holds an optional icon from customAction, then
 * labelContent with weight 1, then a control bound to isEnabled and content. Bits of
 * cursorSelectionThreshold are forwarded as flag arguments to the text and control calls. Every k0
 * group opened here is closed by the final l5.o_2.x call, so the calls must stay paired.
 */
package app.ui2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.a5_2
import androidx.compose.material3.s9_2
import androidx.compose.material3.u9_2
import androidx.compose.material3.v9_2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2

import l1.l2_2

import app.ui9.b8_2

// Row with an optional icon, the label and a radio button
class OutlinedCardContent(
    private val isEnabled: Boolean,
    private val customAction: Int?,
    private val labelContent: String,
    private val cursorSelectionThreshold: Int,
    private val content: () -> Unit,
) : (w0.a0_2, l1.k_2, Int) -> Unit {
    override fun invoke(cardScope: w0.a0_2, closeCallback: l1.k_2, flags: Int) {
        // When flags masked with 0x51 equal 16 and I() is true, only e0() runs and nothing is
        // emitted. closeCallback must be an l1.x_2, or the cast throws.
        if ((flags and 0x51) == 16 && (closeCallback as l1.x_2).I()) {
            (closeCallback as l1.x_2).e0()
        } else {
            val modifier = w1.k_2.c
            // The color passed in depends on isEnabled, choosing b8_2.c over b8_2.a.
            val rowModifier = androidx.compose.foundation.layout.a_2.t(
                androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.layout.d_2.e(modifier),
                    xv.a_2.q(if (isEnabled) b8_2.c else b8_2.a, closeCallback)
                ),
                m8.a_2.d,
                m8.a_2.b
            )
            val verticalAlignment = q7.b_2.p
            val composer = closeCallback as l1.x_2
            composer.k0(693286680)
            val measurePolicy = w0.l1_2.a(w0.l_2.a, verticalAlignment, composer)
            composer.k0(-1323940314)
            val compositeKeyHash = composer.N
            val localMap = composer.p()
            val nodeFactory = q2.i_2.b
            val materializedModifier = androidx.compose.ui.layout.a_2.n(rowModifier)
            // If composer.a is not an l1.e_2, the node cannot be emitted, and the code throws
            // after calling x00.c0_2.r().
            if (composer.a !is l1.e_2) {
                x00.c0_2.r()
                throw NullPointerException()
            }
            composer.n0()
            // When composer.M is set, a new node is created from nodeFactory; otherwise the
            // existing node is reused through A0().
            if (composer.M) {
                composer.o(nodeFactory)
            } else {
                composer.A0()
            }
            jl.a_2.D(composer, measurePolicy, q2.i_2.f)
            jl.a_2.D(composer, localMap, q2.i_2.e)
            val setCompositeKeyHash = q2.i_2.i
            // The key hash is written on creation, or whenever the stored L() differs from
            // composer.N.
            if (composer.M || composer.L() != compositeKeyHash) {
                sl.g_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            h4_2.r(0, materializedModifier, l2_2(composer), composer, 2058660585, -1112762426)
            // The icon is emitted only when customAction is non-null, so a null value leaves just
            // the label and the control.
            val iconRes = customAction
            if (iconRes != null) {
                androidx.compose.foundation.a_2.b(
                    jl.a_2.C(iconRes, composer), null, null, null, null, 0.0f, null, composer,
                    56, 124
                )
            }
            composer.v(false)
            if (!(1.0f > 0.0)) {
                val message = a0.h_2.k("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            val weightElement = LayoutWeightElement(1.0f, true)
            modifier.n(weightElement)
            val textModifier = androidx.compose.foundation.layout.a_2.v(weightElement, m8.a_2.c, 0.0f, 0.0f, 0.0f, 14)
            val textColor = xv.a_2.q(b8_2.k, composer)
            val textStyle = (composer.m(v9_2.a) as u9_2).i
            s9_2.b(
                labelContent, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, composer, cursorSelectionThreshold and 0xe, 0, 65528
            )
            val unselectedColor = xv.a_2.q(b8_2.f, composer)
            // The flags are built from cursorSelectionThreshold. For example, 0x400 gives (0x400
            // shr 9) and 0xe = 2, and (0x400 shr 3) and 0x70 = 0, so 2 is passed.
            a5_2.a(
                isEnabled, content, null, false,
                mo.a_2.v(xv.a_2.q(b8_2.l, composer), unselectedColor, composer, 12), null, composer,
                cursorSelectionThreshold shr 9 and 0xe or (cursorSelectionThreshold shr 3 and 0x70), 44
            )
            l5.o_2.x(composer, false, true, false, false)
        }
    }
}
