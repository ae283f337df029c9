package checkout

import app.util.CoroutineBuilders
import kotlinx.coroutines.flow.update

class BooleanPrefCheckContinuation(
  private val viewModel: CheckoutViewModel,
) {

  suspend operator fun invoke() {
    val refreshed = viewModel.priceFormatter.refreshData()
    viewModel.state.update { currentState ->
      currentState.copy(isRefreshed = refreshed)
    }
    // The payment flow starts only after a successful refresh, in a separate coroutine on the view
    // model scope.
    if (refreshed) {
      CoroutineBuilders.launch(viewModel.scope) { PaymentFlowStarter(viewModel)() }
    }
  }
}
