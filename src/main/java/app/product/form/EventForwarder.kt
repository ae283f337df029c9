package app.product.form

import app.flow3.FormViewModel
import app.product2.MainViewModel
import app.product2.ProductEvent
import ui.ProductMovementEvent
import ui.ProductMovementViewModel

class EventForwarder(
    private val kind: Int,
    private val receiver: FormViewModel<*>,
) : (Any) -> Unit {
    /**
     * Kind 0 needs a MainViewModel and a ProductEvent. Any other kind needs a
     * ProductMovementViewModel and a ProductMovementEvent, otherwise the casts throw.
     */
    override operator fun invoke(value: Any) = when (kind) {
        0 -> (receiver as MainViewModel).onEvent(value as ProductEvent)
        else -> (receiver as ProductMovementViewModel).onEvent(value as ProductMovementEvent)
    }
}
