/*
 * Routes events into BarcodeSettingsViewModel. Kind 0 handles BarcodeSettingsEvent values by
 * updating state and launching coroutines in the view model's scope. Other kinds forward
 * CommonEvent to onCommonEvent. For the three flag toggles, the state flow already holds the
 * flipped value when the publishing coroutine is launched.
 */
package gardero

import app.viewmodel.BarcodeSettingsEvent
import app.viewmodel.BarcodeSettingsViewModel
import app.viewmodel.BarcodeSettingsState
import app.viewmodel.PublishFlagCCoroutine
import app.viewmodel.OnScannerTypeSelected
import app.viewmodel.ScannerTypeEvent
import app.viewmodel.ResetStateCoroutine
import app.viewmodel.PublishFlagACoroutine
import app.viewmodel.PublishFlagBCoroutine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.flow3.CommonEvent

/**
 * Function reference to the view model's `onEvent` (kind 0) or `onCommonEvent` (any other kind).
 */
internal class BarcodeSettingsViewModelRef(
    private val kind: Int,
    private val viewModel: BarcodeSettingsViewModel,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val event = p1 as BarcodeSettingsEvent
                val scope = viewModel.scope
                // This when has no else branch, so an event matching none of the listed cases is
                // ignored.
                when (event) {
                    is OnScannerTypeSelected -> scope.launch { ResetStateCoroutine(viewModel, event)() }
                    // Only flips the dropdown flag; both the box's expand change and the menu's
                    // dismiss lead here.
                    ScannerTypeEvent.secondOption -> viewModel.toggleScannerTypeDropDown()
                    ScannerTypeEvent.firstOption -> {
                        // update retries the lambda if state changes at the same time, so the flag
                        // is inverted from the latest value rather than a stale copy.
                        viewModel.state.update { BarcodeSettingsState.`copy$default`(it, false, false, !it.flashlightEnabled, false, null, 27) }
                        scope.launch { PublishFlagCCoroutine(viewModel)() }
                    }

                    ScannerTypeEvent.thirdOption -> {
                        viewModel.state.update { BarcodeSettingsState.`copy$default`(it, !it.soundEnabled, false, false, false, null, 30) }
                        scope.launch { PublishFlagACoroutine(viewModel)() }
                    }

                    ScannerTypeEvent.fourthOption -> {
                        viewModel.state.update { BarcodeSettingsState.`copy$default`(it, false, !it.vibrationEnabled, false, false, null, 29) }
                        scope.launch { PublishFlagBCoroutine(viewModel)() }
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
