/*
 * Reads the guest-mode check from item state and writes the result into the form state. Only when
 * the check is true does it start the payment flow in the view model's scope.
 */
package checkout

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BooleanPrefCheckContinuation(
  private val viewModel: CheckoutViewModel,
) {

  suspend operator fun invoke() {
    val refreshed = viewModel.itemState.isGuestModeEnabled()
    viewModel.state.update { currentState ->
      OrderFormState.`copy$default`(currentState, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, refreshed, -1, 7)
    }
    if (refreshed) {
      // This launches rather than calls the payment flow, so invoke returns without waiting for
      // the flow to finish.
      viewModel.scope.launch { viewModel.startPaymentFlow() }
    }
  }
}
