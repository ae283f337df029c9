/*
 * Routes an untyped value to the view model: kind 0 casts it to CustomerEvent for onEvent, and any
 * other kind casts it to CommonEvent for onCommonEvent.
 */
package app.ui.screens

import app.flow3.CommonEvent
import app.customer.CustomerEvent
import app.customer.CustomerDetailsViewModel

class EventHandlerAdapter(val kind: Int, private val receiver: CustomerDetailsViewModel) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> receiver.onEvent(value as CustomerEvent)
            else -> receiver.onCommonEvent(value as CommonEvent)
        }
    }
}
