/*
 * Builds primaryStateKey with i_2.m when the companion initialises; the init block then runs after
 * it and makes three more i_2.m calls whose results are not kept.
 */
package app.pricing.form

import app.notify.ComposableLambdas
import kotlin.jvm.internal.i_2

abstract class PricingStateHolderB {
    companion object {
        @JvmField
        val primaryStateKey = i_2.m(ComposableLambdas.contentSlot5, false, 1227296589)

        init {
            i_2.m(ComposableLambdas.contentSlot6, false, 2059402493)
            i_2.m(ComposableLambdas.contentSlot7, false, 391155542)
            i_2.m(ComposableLambdas.contentSlot8, false, -1317111255)
        }
    }
}
