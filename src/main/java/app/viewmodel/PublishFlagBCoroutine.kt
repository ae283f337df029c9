/*
 * Reads vibrationEnabled from the view model's current state and passes it to the repository's
 * setCompactView.
 */
package app.viewmodel

class PublishFlagBCoroutine(private val viewModel: BarcodeSettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.settingsRepository.setCompactView(viewModel.state.value.vibrationEnabled)
    }
}
