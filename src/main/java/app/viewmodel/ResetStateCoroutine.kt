package app.viewmodel

class ResetStateCoroutine(
    private val viewModel: BarcodeSettingsViewModel,
    private val update: OnScannerTypeSelected
) {
    suspend operator fun invoke() {
        val state = viewModel.mutableState
        // Retry until only selectedScannerType changes, keeping concurrent edits to other fields.
        while (true) {
            val current = state.value
            val newState = current.copy(
                selectedScannerType = update.scannerType,
            )
            if (state.compareAndSet(current, newState)) {
                break
            }
        }
        // Runs only after the state holds the new type.
        viewModel.settingsRepository.runRequest(update.scannerType)
        viewModel.toggleScannerTypeDropDown()
    }
}
