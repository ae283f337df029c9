package app.purchase

import app.flow3.CommonEvent
import app.paywall.ProductsViewModel
import app.paywall.PaywallAction

class SubscriptionEventAdapter(
    private val kind: Int,
    private val eventSink: ProductsViewModel,
) : (Any) -> Unit {
    /**
     * Kind 0 casts to PaywallAction, any other kind to CommonEvent. A value of the wrong type
     * throws ClassCastException.
     */
    override operator fun invoke(value: Any) {
        if (kind == 0) {
            eventSink.onEvent(value as PaywallAction)
        } else {
            eventSink.onCommonEvent(value as CommonEvent)
        }
    }
}
