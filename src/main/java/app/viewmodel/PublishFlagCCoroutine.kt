/*
 * Reads flashlightEnabled from the view model's current state and passes it to the repository's
 * setSyncEnabled.
 */
package app.viewmodel

class PublishFlagCCoroutine(private val viewModel: BarcodeSettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.settingsRepository.setSyncEnabled(viewModel.state.value.flashlightEnabled)
    }
}
