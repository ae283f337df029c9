package app.purchase

import core.CommonEvent
import app.paywall.ProductsViewModel
import paywall.SubscriptionEvent

class SubscriptionEventAdapter(
    private val kind: Int,
    private val eventSink: ProductsViewModel,
) : (Any) -> Unit {
    /**
     * Kind 0 casts to SubscriptionEvent, any other kind to CommonEvent. A value of the wrong type
     * throws ClassCastException.
     */
    override operator fun invoke(value: Any) {
        if (kind == 0) {
            eventSink.onEvent(value as SubscriptionEvent)
        } else {
            eventSink.onCommonEvent(value as CommonEvent)
        }
    }
}
