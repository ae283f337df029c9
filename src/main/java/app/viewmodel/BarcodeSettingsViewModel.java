package app.viewmodel;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.util.CoroutineBuilders;

public final class BarcodeSettingsViewModel extends app.flow3.FormViewModel {
    public final app.coroutines2.SettingsGateway settingsRepository;

    public BarcodeSettingsViewModel(app.coroutines2.SettingsGateway settingsRepository) {
        this.settingsRepository = settingsRepository;
        // settingsRepository is assigned before the sync coroutine is built from this, so the
        // coroutine can read it once it starts.
        CoroutineBuilders.launch(scope, null, 0, new SyncStateCoroutine(this, null), 3);
    }

    @Override
    public final Object initialState() {
        // Starting state: all toggles off, drop-down hidden, ML_KIT selected.
        return new BarcodeSettingsState(false, false, false, false, app.scan.ScanEngine.ML_KIT);
    }

    // Flips the drop-down visibility, retrying until the state update is applied.
    public final void toggleScannerTypeDropDown() {
        MutableStateFlow stateFlow;
        Object previous;
        BarcodeSettingsState current;
        do {
            stateFlow = this.state;
            previous = stateFlow.getValue();
            current = (BarcodeSettingsState) previous;
        } while (!stateFlow.compareAndSet(previous, BarcodeSettingsState.copy$default(current, false, false, false, !current.showScannerTypeDropDown, null, 23)));
    }
}
