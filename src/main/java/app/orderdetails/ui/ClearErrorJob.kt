package app.orderdetails.ui

import kotlinx.coroutines.flow.update

internal class ClearErrorJob(private val viewModel: OrderDetailsViewModel) {
    suspend operator fun invoke() = with(viewModel) {
        // Without a receipt photo URI there is nothing to load; it clears only after success.
        val receiptPhotoUri = stateFlow.value.receiptPhotoUri ?: return
        // The file deleted is the order's stored copy: a photo picked on this visit is still its picked URI here.
        val result = orderUseCase.loadItem(orderUseCase.removeById(orderId).getOrNull()?.order?.photo ?: receiptPhotoUri, orderId)
        if (result.isSuccess) {
            state.update { OrderDetailsState.copy(it, null, false, false, null, null, null, false, 111) }
        }
    }
}
