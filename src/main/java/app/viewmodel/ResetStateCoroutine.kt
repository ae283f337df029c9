/*
 * Builds a new view model state from the current one and the scanner type carried by the selection
 * event. It then sends that type to the repository's runRequest and toggles the scanner-type
 * dropdown.
 */
package app.viewmodel

class ResetStateCoroutine(
    private val viewModel: BarcodeSettingsViewModel,
    private val update: OnScannerTypeSelected
) {
    suspend operator fun invoke() {
        val state = viewModel.state
        while (true) {
            val current = state.value
            val newState = BarcodeSettingsState.`copy$default`(current, false, false, false, false,
                update.scannerType, 15
            )
            // compareAndSet fails if another writer changed state after the read. The loop then
            // rebuilds from the fresh value, so no concurrent update is lost.
            if (state.compareAndSet(current, newState)) {
                break
            }
        }
        // Runs only after the state holds the new scanner type.
        viewModel.settingsRepository.runRequest(update.scannerType)
        viewModel.toggleScannerTypeDropDown()
    }
}
