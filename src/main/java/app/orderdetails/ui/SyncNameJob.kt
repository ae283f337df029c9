/*
 * Sends the name to updateItem for the current order; only a failed result updates state, and a
 * success leaves it untouched.
 */
package app.orderdetails.ui

import kotlinx.coroutines.flow.update

internal class SyncNameJob(
    private val viewModel: OrderDetailsViewModel,
    private val name: String
) {
    suspend operator fun invoke() = with(viewModel) {
        val result = orderUseCase.updateItem(name, orderId)
        if (result.exceptionOrNull() != null) {
            state.update {
                OrderDetailsState.copy(it, null, false, false, null, null, null, false, 111)
            }
        }
    }
}
