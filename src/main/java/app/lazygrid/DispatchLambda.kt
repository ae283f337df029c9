/*
 * Runs one of four unrelated two-argument behaviours chosen by caseDiscriminator, reusing three
 * untyped captured slots whose meaning depends on the case. Case 0 computes cell sizes and
 * positions from constraints, padding, cells and an arrangement, and returns them as d0_2. Case 1
 * emits composable content from a UI state. Case 2 forwards a distance while an animator is
 * active. Any other value shifts a recycler holder's item view. Every case other than 0 returns
 * nx.x_2.a.
 */
package app.lazygrid

import android.util.SparseArray
import android.view.View
import androidx.compose.material3.v6_2
import androidx.recyclerview.widget.x1_2
import kotlin.jvm.internal.Lambda
import l1.k3_2
import app.rules.ga_2
import app.rules.ha_2
import app.actions.u2_2
import app.util.b9_2
import app.util.l9_2
import app.obberel.o1_2
import app.ui11.e1_2
import x00.d1_2

// Two-argument lambda shared by several call sites; caseDiscriminator selects the behaviour.
class DispatchLambda(
    @JvmField val activeItemRef: Any?,
    @JvmField val nestedPaginationAdapter: Any?,
    @JvmField val parentCarouselLinkId: Any?,
    @JvmField val caseDiscriminator: Int,
) : Lambda<Any?>(2), ay.o_2 {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val unit = nx.x_2.a
        when (caseDiscriminator) {
            0 -> {
                val it0 = p1 as j3.b_2
                val constraints = (p2 as j3.a_2).a
                // A width of Int.MAX_VALUE from j3.a_2.i is rejected, because gridWidth below
                // subtracts padding from that width.
                val hasBoundedWidth = j3.a_2.i(constraints) != Int.MAX_VALUE
                if (!hasBoundedWidth) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val padding = activeItemRef as e1_2
                // The direction is fixed to Ltr, so start padding is resolved as the left side for
                // the padding sum and for the arrangement.
                val layoutDirection = j3.j_2.Ltr
                val start = androidx.compose.foundation.layout.a_2.h(padding, layoutDirection)
                val horizontal = androidx.compose.foundation.layout.a_2.g(padding, layoutDirection) + start
                // Example: a width of 1000 with p0(horizontal) of 48 gives a gridWidth of 952.
                val gridWidth = j3.a_2.i(constraints) - it0.p0(horizontal)
                val cells = nestedPaginationAdapter as d_2
                val arrangement = parentCarouselLinkId as w0.g_2
                // Cell sizes for the available width, then their positions from the arrangement.
                val sizes = ox.r_2.x1(cells.a(it0, gridWidth, it0.p0(arrangement.a())))
                val positions = IntArray(sizes.size)
                // arrangement.c fills positions in place, one entry per size, so the array must be
                // sized from sizes first.
                arrangement.c(gridWidth, it0, layoutDirection, sizes, positions)
                return d0_2(sizes, positions)
            }
            1 -> {
                val composer = p1 as l1.k_2
                // When p2 masked with 0xb equals 2 and the composer's I() is true, e0() is called
                // and nothing is emitted.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skippingComposer = composer as l1.x_2
                    if (skippingComposer.I()) {
                        skippingComposer.e0()
                        return unit
                    }
                }
                val composerImpl = composer as l1.x_2
                composerImpl.k0(1995418397)
                val uiState = activeItemRef as k3_2<*>
                // b9_2.m runs only while the state's c flag is false, and it receives the state's
                // d.
                if (!(uiState.value as zh.a_2).c) {
                    b9_2.m(0, composerImpl, (uiState.value as zh.a_2).d)
                }
                composerImpl.v(false)
                val consumed = (uiState.value as zh.a_2).a
                // A non-null a is captured into u2_2 together with the controller and
                // materialState, and the resulting lambda is handed to l9_2.d.
                if (consumed != null) {
                    val controller = nestedPaginationAdapter as u4.b0_2
                    val materialState = parentCarouselLinkId as v6_2
                    val booleanValue: Boolean = consumed
                    l9_2.d(
                        controller,
                        materialState,
                        kotlin.jvm.internal.i_2.l(composerImpl, 948621642, u2_2(controller, materialState, booleanValue, 2)),
                        composerImpl,
                        440
                    )
                }
            }
            2 -> {
                val partialDistanceX = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val animator = (activeItemRef as kotlin.jvm.internal.x_2).b as d1_2?
                if (animator != null && animator.isActive) {
                    (nestedPaginationAdapter as gs.e_2).a(partialDistanceX, parentCarouselLinkId)
                }
            }
            else -> {
                val holder: x1_2 = p1 as o1_2
                val it1 = (p2 as Number).toInt()
                // it1 indexes the SparseArray. Positions with no entry leave the view unchanged.
                val distortionShift = (activeItemRef as SparseArray<*>).get(it1) as Float?
                if (distortionShift != null) {
                    val adapter = nestedPaginationAdapter as ha_2
                    val item = parentCarouselLinkId as ev.g_2
                    val shift = distortionShift.toFloat()
                    val orientation = adapter.s.a(item)
                    val itemView: View = holder.itemView
                    // HORIZONTAL shifts the view along X, and every other orientation shifts it
                    // along Y.
                    if (orientation == ga_2.HORIZONTAL) {
                        itemView.translationX = shift
                    } else {
                        itemView.translationY = shift
                    }
                }
            }
        }
        return unit
    }

}
