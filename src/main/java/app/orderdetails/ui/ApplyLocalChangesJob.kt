/*
 * On a successful removeById result, updates the state from that result's order, photo and
 * products; a failure or null result leaves state unchanged.
 */
package app.orderdetails.ui

import kotlinx.coroutines.flow.update

internal class ApplyLocalChangesJob(private val viewModel: OrderDetailsViewModel) {
    suspend operator fun invoke() = with(viewModel) {
        val order = orderUseCase.removeById(orderId).getOrNull() ?: return
        state.update {
            OrderDetailsState.copy(it, order.order, false, false, null, order.order.photo, order.products, false, 78)
        }
    }
}
