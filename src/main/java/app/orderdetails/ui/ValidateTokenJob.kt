/*
 * Cancels the current order's transaction and sends a Dismiss event only when the cancel succeeds.
 */
package app.orderdetails.ui

import app.flow3.Dismiss

internal class ValidateTokenJob(private val viewModel: OrderDetailsViewModel) {
    suspend operator fun invoke() = with(viewModel) {
        val result = orderUseCase.cancelTransaction(orderId)
        if (result.isSuccess) {
            events.send(Dismiss.instance)
        }
    }
}
