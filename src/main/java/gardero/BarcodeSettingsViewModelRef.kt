package gardero

import app.viewmodel.BarcodeSettingsEvent
import app.viewmodel.BarcodeSettingsViewModel
import barcodesettings.FlashlightToggledCoroutine
import app.viewmodel.OnScannerTypeSelected
import app.viewmodel.ScannerTypeEvent
import barcodesettings.ScannerTypeSelectedCoroutine
import barcodesettings.SoundToggledCoroutine
import barcodesettings.VibrationToggledCoroutine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import presentation.CommonEvent

/**
 * Function reference to the view model's `onEvent` (kind 0) or `onCommonEvent` (any other kind).
 */
internal class BarcodeSettingsViewModelRef(
    private val kind: Int,
    private val viewModel: BarcodeSettingsViewModel,
) : Function1<Any?, Unit> {

    /**
     * Only kind 0 takes BarcodeSettingsEvent; every other kind is routed as a CommonEvent, and a
     * mismatched argument fails the cast with ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val event = p1 as BarcodeSettingsEvent
                val scope = viewModel.scope
                when (event) {
                    is OnScannerTypeSelected -> scope.launch(block = ScannerTypeSelectedCoroutine(viewModel, event, null))
                    // The same event opens and closes the dropdown, because each call flips its
                    // visibility.
                    ScannerTypeEvent.secondOption -> viewModel.toggleScannerTypeDropDown()
                    ScannerTypeEvent.firstOption -> {
                        // The flag flips synchronously before launch, so state shows the new value
                        // even before the coroutine runs.
                        viewModel.state.update { it.copy(flashlightEnabled = !it.flashlightEnabled) }
                        scope.launch(block = FlashlightToggledCoroutine(viewModel, null))
                    }

                    ScannerTypeEvent.thirdOption -> {
                        viewModel.state.update { it.copy(soundEnabled = !it.soundEnabled) }
                        scope.launch(block = SoundToggledCoroutine(viewModel, null))
                    }

                    ScannerTypeEvent.fourthOption -> {
                        viewModel.state.update { it.copy(vibrationEnabled = !it.vibrationEnabled) }
                        scope.launch(block = VibrationToggledCoroutine(viewModel, null))
                    }
                }
            }
            else -> {
                val event = p1 as CommonEvent
                viewModel.onCommonEvent(event)
            }
        }
    }
}
