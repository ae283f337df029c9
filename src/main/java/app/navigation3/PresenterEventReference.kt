package app.navigation3

import app.flow3.CommonEvent
import app.customer.viewmodel.CustomerViewModel
import app.customer.viewmodel.CustomerEvent

/**
 * Function reference to a [CustomerViewModel] handler, chosen by [kind]:
 *   - kind 0: `onEvent` ([CustomerEvent])
 *   - any other kind: `onCommonEvent` ([CommonEvent])
 */
class PresenterEventReference(
    @JvmField val kind: Int,
    private val receiver: CustomerViewModel,
) : (Any) -> Unit {
    /**
     * The cast follows kind, not the argument's type. An event from the other family throws
     * ClassCastException instead of reaching either handler.
     */
    override fun invoke(p0: Any) {
        when (kind) {
            0 -> receiver.onEvent(p0 as CustomerEvent)
            else -> receiver.onCommonEvent(p0 as CommonEvent)
        }
    }
}
