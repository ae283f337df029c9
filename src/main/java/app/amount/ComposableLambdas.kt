package app.amount

import app.invoice.ui.ComposableSlot
import app.invoice.ui.IconContent
import kotlin.jvm.internal.i_2

object ComposableLambdas {
    /**
     * Each slot is built once, when this object is first loaded, and then shared by every caller.
     */
    val leadingIconSlot = i_2.m(IconContent.LEADING, false, 1031683954)
    val trailingIconSlot = i_2.m(IconContent.TRAILING, false, -848686483)
    val supportingSlot = i_2.m(IconContent.SUPPORTING, false, -708880106)

    init {
        // Registered on load; the instance itself is not kept.
        i_2.m(ComposableSlot.DEFAULT, false, 1534698785)
    }
}
