/*
 * View model for the barcode settings form. It starts from all-off flags with the ML_KIT engine
 * and launches a SyncStateCoroutine on the inherited scope during construction. It changes the
 * drop-down flag through an atomic update of the shared state flow.
 */
package app.viewmodel;

import kotlinx.coroutines.flow.MutableStateFlow;


public final class BarcodeSettingsViewModel extends app.flow3.FormViewModel<BarcodeSettingsState> {
    public final app.coroutines2.SettingsGateway settingsRepository;

    public BarcodeSettingsViewModel(app.coroutines2.SettingsGateway settingsRepository) {
        this.settingsRepository = settingsRepository;
        // CoroutineStart.DEFAULT schedules the sync as soon as the view model is built, with no
        // further call needed.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> new SyncStateCoroutine(this).invoke(continuation));
    }

    @Override
    public final BarcodeSettingsState initialState() {
        return new BarcodeSettingsState(false, false, false, false, app.scan.ScanEngine.ML_KIT);
    }

    // Flips the drop-down visibility, retrying until the state update is applied.
    public final void toggleScannerTypeDropDown() {
        MutableStateFlow stateFlow;
        Object previous;
        BarcodeSettingsState current;
        // Mask 23 keeps every field but the drop-down flag. compareAndSet fails if another writer
        // changed the value after it was read; the loop then retries from the fresh value, so no
        // concurrent update is lost.
        do {
            stateFlow = this.state;
            previous = stateFlow.getValue();
            current = (BarcodeSettingsState) previous;
        } while (!stateFlow.compareAndSet(previous, BarcodeSettingsState.copy$default(current, false, false, false, !current.showScannerTypeDropDown, null, 23)));
    }
}
