/*
 * Builds a column node under the given composer and puts one button in it, which runs onAction
 * when clicked and is enabled only when selected and locked are both false. The two branches of
 * invoke run the same steps in the same order and differ in three constants: the ButtonContent
 * variant (2 for variant 0, 3 otherwise), the number passed to kotlin.jvm.internal.i_2.l, and how
 * far changedFlags is shifted.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.material3.b2_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.t0_2
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.k2_2

import com.dalsadex.R

import iy.h0_2

import kotlin.jvm.internal.Lambda

import l1.l2_2
import l1.x_2

import app.ui.content.f0_2

import o2.j0_2

import app.core.w_2

import app.ui11.z_2

import x00.c0_2

import app.calendar.CalendarParams

/**
 * Content of an animated-visibility block: a vertically aligned column holding the action button.
 * [variant] selects the button content.
 */
class VerticalAlignContent(
    val selected : Boolean,
    val locked : Boolean,
    val onAction : () -> Unit,
    val changedFlags : Int,
    val state : CalendarParams,
    val variant : Int
) : Lambda<Unit>(3), (f0_2, l1.k_2?, Int) -> Unit
{
    override fun invoke(scope : f0_2, composer : l1.k_2?, changed : Int)
    {
        // These three values are read once per invoke and serve both branches; horizontalAlignment
        // feeds the measure policy and verticalAlignment feeds the VerticalAlignElement.
        val horizontalAlignment = q7.b_2.r
        val verticalAlignment = q7.b_2.p
        val modifier = w1.k_2.c

        // Only 0 takes the first branch; any other value, negatives included, takes the else
        // branch and gets ButtonContent variant 3.
        when (variant)
        {
            0 ->
            {
                val element = VerticalAlignElement(verticalAlignment)
                // The composer must be a non-null x_2, or this cast throws before any call is made
                // on it.
                val impl = composer as x_2
                impl.k0(-483455358)
                // The measure policy is built from w0.l_2.c, horizontalAlignment and the composer,
                // between two k0 calls whose numbers VisibilityContent passes in the same order.
                val measurePolicy : j0_2 = z_2.a(w0.l_2.c, horizontalAlignment, impl)
                impl.k0(-1323940314)
                // Each impl.m result is cast to a fixed type, and a value of any other type throws
                // ClassCastException.
                val density = impl.m(f1_2.e) as j3.b_2
                val layoutDirection = impl.m(f1_2.k) as j3.j_2
                val viewConfiguration = impl.m(f1_2.p) as k2_2
                val factory = q2.i_2.b
                // Built from the element rather than from modifier, and invoked only after the
                // node's four properties are written.
                val skippableContent = androidx.compose.ui.layout.a_2.m(element)
                // Execution continues only when impl.a is an l1.e_2; otherwise c0_2.r() runs and a
                // NullPointerException is thrown.
                if (impl.a !is l1.e_2)
                {
                    c0_2.r()
                    throw NullPointerException()
                }
                // Emit the layout node and set its properties
                impl.n0()
                // Exactly one of o(factory) and A0() runs, chosen by impl.M, so factory is used
                // only when M is true.
                if (impl.M)
                {
                    impl.o(factory)
                }
                else
                {
                    impl.A0()
                }
                impl.x = false
                // The four values are written under the q2.i_2 keys f, d, g and h, in that order,
                // before impl.u().
                jl.a_2.D(impl, measurePolicy, q2.i_2.f)
                jl.a_2.D(impl, density, q2.i_2.d)
                jl.a_2.D(impl, layoutDirection, q2.i_2.g)
                jl.a_2.D(impl, viewConfiguration, q2.i_2.h)
                impl.u()
                skippableContent.invoke(l2_2(impl), impl, 0)
                impl.k0(2058660585)
                // Button colors come from h0_2.t applied to the t() result of the s0_2 read under
                // t0_2.a.
                val colors : b2_2 = h0_2.t((impl.m(t0_2.a) as s0_2).t(), impl, 0, 14)
                // The button gets its size from the plain modifier and the dimension scd_size_200.
                // Its flags take bits 22 to 24 of changedFlags plus 0x180000, so 0x00C00000 shifts
                // to 0x6 and gives 0x180006.
                jl.a_2.d(onAction, androidx.compose.foundation.layout.d_2.l(modifier, w_2.p(R.dimen.scd_size_200, impl)),
                    !selected && !locked, null, colors, null, kotlin.jvm.internal.i_2.l(impl, -1297820473, ButtonContent(state, 2)), impl,
                    ((changedFlags shr 21) and 0xe) or 0x180000, 40)
                // Runs last in both branches, after the button call, with the same arguments each
                // time.
                l5.o_2.x(impl, false, true, false, false)
            }
            else ->
            {
                val element = VerticalAlignElement(verticalAlignment)
                val impl = composer as x_2
                impl.k0(-483455358)
                val measurePolicy : j0_2 = z_2.a(w0.l_2.c, horizontalAlignment, impl)
                impl.k0(-1323940314)
                val density = impl.m(f1_2.e) as j3.b_2
                val layoutDirection = impl.m(f1_2.k) as j3.j_2
                val viewConfiguration = impl.m(f1_2.p) as k2_2
                val factory = q2.i_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.m(element)
                if (impl.a !is l1.e_2)
                {
                    c0_2.r()
                    throw NullPointerException()
                }
                // Emit the layout node and set its properties
                impl.n0()
                if (impl.M)
                {
                    impl.o(factory)
                }
                else
                {
                    impl.A0()
                }
                impl.x = false
                jl.a_2.D(impl, measurePolicy, q2.i_2.f)
                jl.a_2.D(impl, density, q2.i_2.d)
                jl.a_2.D(impl, layoutDirection, q2.i_2.g)
                jl.a_2.D(impl, viewConfiguration, q2.i_2.h)
                impl.u()
                skippableContent.invoke(l2_2(impl), impl, 0)
                impl.k0(2058660585)
                val colors : b2_2 = h0_2.t((impl.m(t0_2.a) as s0_2).t(), impl, 0, 14)
                // This matches the variant 0 call except for ButtonContent variant 3, its own
                // i_2.l number and a shift of 24, which takes bits 25 to 27: 0x06000000 gives
                // 0x180006.
                jl.a_2.d(onAction, androidx.compose.foundation.layout.d_2.l(modifier, w_2.p(R.dimen.scd_size_200, impl)),
                    !selected && !locked, null, colors, null, kotlin.jvm.internal.i_2.l(impl, 1219875262, ButtonContent(state, 3)), impl,
                    ((changedFlags shr 24) and 0xe) or 0x180000, 40)
                l5.o_2.x(impl, false, true, false, false)
            }
        }
    }
}
