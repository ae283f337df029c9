package ordertable

import app.cart.CartEvent
import app.cart.CartViewModel
import app.flow3.CommonEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [CartViewModel.onCommonEvent] when [kind] is 1,
 * otherwise to [CartViewModel.handleEvent].
 */
class OrderPreviewEventReference(
    kind: Int,
    viewModel: CartViewModel,
) : FunctionReferenceImpl(
    1,
    viewModel,
    CartViewModel::class.java,
    if (kind != 1) "handleEvent" else "onCommonEvent",
    if (kind != 1) {
        "handleEvent(Lapp/cart/CartEvent;)V"
    } else {
        "onCommonEvent(Lapp/flow3/CommonEvent;)V"
    },
    0,
), Function1<Any?, Any?> {

    @JvmField
    val kind: Int = kind

    // Kind 0 calls handleEvent and every other kind calls onCommonEvent. The argument is cast to that
    // handler's event type, so an event of the wrong type throws ClassCastException.
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (receiver as CartViewModel).handleEvent(p1 as CartEvent)
            else -> (receiver as CartViewModel).onCommonEvent(p1 as CommonEvent)
        }
        return Unit
    }
}
