/*
 * A zero-argument action that hands the subscription's productId to the callback, wrapped in
 * ToggleBillingPeriod when kind is 0 and passed bare otherwise.
 */
package app.purchase

import app.paywall.ToggleBillingPeriod
import app.subscription.Subscription

class CallbackRunner(
    private val callback: Function1<Any, Unit>,
    private val source: Subscription,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        if (kind == 0) {
            callback(ToggleBillingPeriod(source.productId))
        } else {
            callback(source.productId)
        }
    }
}
