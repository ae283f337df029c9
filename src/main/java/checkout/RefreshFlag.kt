package checkout

import kotlinx.coroutines.flow.update

private suspend fun CheckoutViewModel.refreshFlag() {
    // The flag takes the result of shouldSkip as is, not negated.
    state.update { it.copy(battleSubmissionEnabled = analytics.shouldSkip()) }
}
