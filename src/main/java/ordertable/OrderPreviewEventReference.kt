package ordertable

import ay.l_2
import commonevents.CommonEvent
import kotlin.jvm.internal.h_2
import orderpreview.OrderPreviewEvent
import orderpreview.OrderPreviewViewModel

/**
 * Function reference to [OrderPreviewViewModel.onCommonEvent] when [kind] is 1,
 * otherwise to [OrderPreviewViewModel.onEvent].
 */
class OrderPreviewEventReference(
    kind: Int,
    viewModel: OrderPreviewViewModel,
) : h_2(
    1,
    viewModel,
    OrderPreviewViewModel::class.java,
    if (kind != 1) "onEvent" else "onCommonEvent",
    if (kind != 1) {
        "onEvent(Lcom/dalsadex/presentation/orders/preview/OrderPreviewEvent;)V"
    } else {
        "onCommonEvent(Lcom/dalsadex/core/presentation/CommonEvent;)V"
    },
    0,
), l_2 {

    @JvmField
    val kind: Int = kind

    // Kind 0 calls onEvent and every other kind calls onCommonEvent. The argument is cast to that
    // handler's event type, so an event of the wrong type throws ClassCastException.
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (receiver as OrderPreviewViewModel).onEvent(p1 as OrderPreviewEvent)
            else -> (receiver as OrderPreviewViewModel).onCommonEvent(p1 as CommonEvent)
        }
        return nx.x_2.a
    }
}
