package app.navigation3

import core.CommonEvent
import app.customer.viewmodel.CustomerViewModel
import customers.CustomersListEvent

/**
 * Function reference to a [CustomerViewModel] handler, chosen by [kind]:
 *   - kind 0: `onEvent` ([CustomersListEvent])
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
            0 -> receiver.onEvent(p0 as CustomersListEvent)
            else -> receiver.onCommonEvent(p0 as CommonEvent)
        }
    }
}
