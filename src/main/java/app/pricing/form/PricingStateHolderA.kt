/*
 * Holds one key, built once by calling i_2.m when the companion initialises.
 */
package app.pricing.form

import app.invoice.ui.InvoiceFactories
import kotlin.jvm.internal.i_2

abstract class PricingStateHolderA {
    companion object {
        @JvmField
        val defaultStateKey = i_2.m(InvoiceFactories.contentSlot1, false, -441752061)
    }
}
