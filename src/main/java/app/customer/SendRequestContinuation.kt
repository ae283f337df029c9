/*
 * Builds an all-time report for customerId and, only if that succeeds, copies the resulting orders
 * into state through CustomerDetailsState.copy; failures leave state unchanged.
 */
package app.customer

import app.period.AllTimePeriod
import kotlinx.coroutines.flow.update

internal suspend fun CustomerDetailsViewModel.sendRequest() {
    val customerOrResult = customerRepository.buildReport(
        /* period = */ AllTimePeriod(),
        /* customerId = */ customerId,
    )
    customerOrResult.onSuccess { customerOrders ->
        state.update { currentState ->
            CustomerDetailsState.copy(currentState, null, null, customerOrders, 3)
        }
    }
}
