/*
 * When the companion initialises, i_2.m runs for the three stored keys in declaration order and
 * then once more in init, with that last result discarded.
 */
package app.pricing.form

import app.invoice.ui.InvoiceFactories
import app.notify.ComposableLambdas
import kotlin.jvm.internal.i_2

abstract class PricingStateHolderC {
    companion object {
        @JvmField
        val firstStateKey = i_2.m(InvoiceFactories.contentSlot2, false, 1135698670)

        @JvmField
        val secondStateKey = i_2.m(InvoiceFactories.contentSlot3, false, 1291940848)

        @JvmField
        val thirdStateKey = i_2.m(ComposableLambdas.contentSlot9, false, -1727603553)

        init {
            i_2.m(ComposableLambdas.contentSlot10, false, 2083325764)
        }
    }
}
