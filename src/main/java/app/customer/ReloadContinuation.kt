package app.customer

import kotlinx.coroutines.flow.update

internal suspend fun CustomerDetailsViewModel.reload() {
    val customerOrResult = orderRepository.getItem(customerId)
    // On failure the state is left unchanged and no error surfaces.
    customerOrResult.onSuccess { customer ->
        _state.update { currentState ->
            currentState.copy(customer = customer)
        }
    }
}
