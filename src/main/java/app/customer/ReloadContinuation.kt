/*
 * Fetches the customer for customerId and copies it into state only on success; a failure leaves
 * state unchanged.
 */
package app.customer

import kotlinx.coroutines.flow.update

internal suspend fun CustomerDetailsViewModel.reload() {
    val customerOrResult = orderRepository.findByUuid(customerId)
    customerOrResult.onSuccess { customer ->
        state.update { currentState ->
            CustomerDetailsState.copy(currentState, customer, null, null, 6)
        }
    }
}
