/*
 * Adapts an OrderDetailsViewModel to a one-argument callback whose index picks the handler: index
 * 0 forwards a CommonEvent to onCommonEvent, and index 1 forwards an OrderDetailsEvent to onEvent;
 * the result is always Unit.
 */
package app.navigation

import app.flow3.CommonEvent
import app.orderdetails.ui.OrderDetailsEvent
import app.orderdetails.ui.OrderDetailsViewModel
import kotlin.jvm.internal.FunctionReference

class EventHandlerReference(
    @JvmField val index: Int,
    viewModel: OrderDetailsViewModel
) : FunctionReference(
    1, viewModel,
    OrderDetailsViewModel::class.java,
    if (index != 1) "onCommonEvent" else "onEvent",
    if (index != 1) "onCommonEvent(Lcom/dalsadex/core/presentation/CommonEvent;)V"
    else "onEvent(Lcom/dalsadex/presentation/orders/details/OrderDetailsEvent;)V",
    0
), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument is cast without a check, so an event of the other type throws
        // ClassCastException.
        when (index) {
            0 -> {
                val mainP1 = p1 as CommonEvent
                (receiver as OrderDetailsViewModel).onCommonEvent(mainP1)
            }
            else -> {
                val mainP1 = p1 as OrderDetailsEvent
                (receiver as OrderDetailsViewModel).onEvent(mainP1)
            }
        }
        return Unit
    }
}
