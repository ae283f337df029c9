package app.navigation3

import customers.Customer
import app.listing.OnItemClicked
import app.listing.OnItemLongClicked

/**
 * Zero-arg click callback of a customer card, chosen by [kind]:
 *   - kind 0: `onResult(OnItemLongClicked(customer.customerId))`
 *   - any other kind: `onResult(OnItemClicked(customer.customerId))`
 */
class DeferredEventLambda(
    @JvmField val onResult: (Any) -> Unit,
    @JvmField val customer: Customer,
    @JvmField val kind: Int,
) : () -> Unit {
    /**
     * Only customerId leaves this callback. Kind 0 reports a long click, and every other value,
     * including unknown ones, reports a plain click.
     */
    override fun invoke() {
        val state = customer
        when (kind) {
            0 -> onResult(OnItemLongClicked(state.customerId))
            else -> onResult(OnItemClicked(state.customerId))
        }
    }
}
