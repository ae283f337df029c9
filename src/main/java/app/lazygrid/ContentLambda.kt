/*
 * Captures every argument of one z.p_2.c call and replays it each time the two-argument lambda is
 * invoked.
 */
package app.lazygrid

import kotlin.jvm.internal.Lambda
import app.util.je_2
import app.ui8.v0_2
import app.ui11.e1_2

class ContentLambda(
    @JvmField val cells: d_2,
    @JvmField val modifier: w1.n_2,
    @JvmField val state: LazyGridState,
    @JvmField val contentPadding: e1_2,
    @JvmField val reverseLayout: Boolean,
    @JvmField val verticalArrangement: w0.i_2,
    @JvmField val horizontalArrangement: w0.g_2,
    @JvmField val flingBehavior: v0_2,
    @JvmField val userScrollEnabled: Boolean,
    @JvmField val content: ay.l_2,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Any?>(2), ay.o_2 {

    /**
     * p1 must be a non-null composer. p2 is only converted to Int, so a non-Number fails the cast.
     * changed is passed with its lowest bit set, and defaults is passed unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as l1.k_2
        (p2 as Number).toInt()

        z.p_2.c(
            cells, modifier, state, contentPadding, reverseLayout,
            verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled,
            content, composer, je_2.i0(this.changed or 1), defaults,
        )
        return nx.x_2.a
    }

}
