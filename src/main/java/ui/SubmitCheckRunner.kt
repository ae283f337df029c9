/*
 * Decides whether to show an ad, stores the decision in state and sends NavEvent.retry when it is
 * true.
 */
package ui

import kotlinx.coroutines.flow.update

class SubmitCheckRunner(private val viewModel: ProductMovementViewModel, private val screenRoute: ProductMovementEvent) {
    suspend fun execute() {
        if (viewModel.state.value.welriZa.isEmpty()) {
            // Here screenRoute must be an OnViewAppeared, or the cast throws.
            viewModel.rightsRepository.onEvent(app.period2.OnViewAppeared((screenRoute as OnViewAppeared).screenRoute))
        }
        var showAd = viewModel.state.value.shouldShowAd
        // Only a null value asks dateRepository, so a stored decision is reused.
        if (showAd == null) {
            showAd = viewModel.dateRepository.shouldSkip()
        }
        // A pending save suppresses the ad once, and isSaving is then cleared.
        showAd = showAd == true && viewModel.isSaving.not()
        viewModel.isSaving = false
        viewModel.state.update { it.copy(shouldShowAd = showAd) }
        if (showAd == true) {
            viewModel.events.send(NavEvent.retry)
        }
    }
}
