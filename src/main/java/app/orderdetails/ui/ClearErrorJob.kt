package app.orderdetails.ui

import kotlinx.coroutines.flow.update

internal class ClearErrorJob(private val viewModel: OrderDetailsViewModel) {
    suspend operator fun invoke() = with(viewModel) {
        // Without a receipt photo URI there is nothing to load; it clears only after success.
        val receiptPhotoUri = stateFlow.value.receiptPhotoUri ?: return
        val result = orderUseCase.loadItem(receiptPhotoUri, orderId)
        if (result.isSuccess) {
            state.update { OrderDetailsState.copy(it, null, false, false, null, null, null, false, 111) }
        }
    }
}
