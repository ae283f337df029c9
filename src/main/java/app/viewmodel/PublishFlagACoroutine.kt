/*
 * Reads soundEnabled from the view model's current state and passes it to the repository's
 * setDarkMode.
 */
package app.viewmodel

class PublishFlagACoroutine(private val viewModel: BarcodeSettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.settingsRepository.setDarkMode(viewModel.state.value.soundEnabled)
    }
}
