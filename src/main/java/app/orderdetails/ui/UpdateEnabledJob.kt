/*
 * Asks loadProfile whether the order history button should show and puts that flag into state only
 * on success; a failure changes nothing.
 */
package app.orderdetails.ui

import kotlinx.coroutines.flow.update

internal class UpdateEnabledJob(private val viewModel: OrderDetailsViewModel) {
    suspend operator fun invoke(): Unit = with(viewModel) {
        invoiceSharer.loadProfile(orderId).onSuccess { shouldShowOrderHistoryButton ->
            state.update { OrderDetailsState.copy(it, null, shouldShowOrderHistoryButton, false, null, null, null, false, 125) }
        }
    }
}
