/*
 * Stores two keys from i_2.m, computed in declaration order when the companion initialises, then
 * makes one more call whose result is discarded.
 */
package app.pricing.form

import app.notify.ComposableLambdas
import kotlin.jvm.internal.i_2

abstract class PricingStateHolderE {
    companion object {
        @JvmField
        val secondaryStateKey = i_2.m(ComposableLambdas.contentSlot11, false, 2006972115)

        @JvmField
        val tertiaryStateKey = i_2.m(ComposableLambdas.contentSlot12, false, -2005116719)

        init {
            i_2.m(ComposableLambdas.contentSlot13, false, 1395799416)
        }
    }
}
