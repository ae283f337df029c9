/*
 * Wraps InvoiceViewModel as a plain (InvoiceEvent) -> Unit function that passes each event to
 * onEvent.
 */
package app.state4

import app.account2.InvoiceViewModel
import app.account2.InvoiceEvent

class OrderFormEventFunction(private val viewModel: InvoiceViewModel) : (InvoiceEvent) -> Unit {
    override fun invoke(event: InvoiceEvent) =
        viewModel.onEvent(event)
}
