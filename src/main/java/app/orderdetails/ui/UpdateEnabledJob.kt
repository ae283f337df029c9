package app.orderdetails.ui

import kotlinx.coroutines.flow.update

internal class UpdateEnabledJob(private val viewModel: OrderDetailsViewModel) {
    suspend operator fun invoke() = with(viewModel) {
        // On failure the previous history button visibility in state stays unchanged.
        invoiceSharer.checkEnabled(orderId).onSuccess { shouldShowOrderHistoryButton ->
            state.update { it.copy(shouldShowOrderHistoryButton = shouldShowOrderHistoryButton) }
        }
    }
}
