/*
 * Immutable snapshot of the barcode settings screen: four on/off flags plus the chosen scan
 * engine, which must not be null. copy$default builds an updated snapshot by taking each field
 * either from an existing snapshot or from an argument. equals and hashCode cover every field, so
 * whatever holds the state can tell whether a new snapshot differs from the old one.
 */
package app.viewmodel;

public final class BarcodeSettingsState {
    public final boolean soundEnabled;
    public final boolean vibrationEnabled;
    public final boolean flashlightEnabled;
    public final boolean showScannerTypeDropDown;
    public final app.scan.ScanEngine selectedScannerType;

    public BarcodeSettingsState(boolean soundEnabled, boolean vibrationEnabled, boolean flashlightEnabled, boolean showScannerTypeDropDown, app.scan.ScanEngine selectedScannerType) {
        // Rejecting a null engine here lets hashCode and toString use selectedScannerType without
        // their own null checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedScannerType, "selectedScannerType");
        this.soundEnabled = soundEnabled;
        this.vibrationEnabled = vibrationEnabled;
        this.flashlightEnabled = flashlightEnabled;
        this.showScannerTypeDropDown = showScannerTypeDropDown;
        this.selectedScannerType = selectedScannerType;
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static BarcodeSettingsState copy$default(BarcodeSettingsState state, boolean soundEnabled, boolean vibrationEnabled, boolean flashlightEnabled, boolean showScannerTypeDropDown, app.scan.ScanEngine selectedScannerType, int mask) {
        // Bits follow constructor order: 1 sound, 2 vibration, 4 flashlight, 8 drop-down, 16
        // engine. For example, mask 23 (16+4+2+1) keeps everything except the drop-down flag,
        // which takes the passed value.
        if ((mask & 1) != 0) {
            soundEnabled = state.soundEnabled;
        }
        boolean newSoundEnabled = soundEnabled;
        boolean newVibrationEnabled = (mask & 2) != 0 ? state.vibrationEnabled : vibrationEnabled;
        boolean newFlashlightEnabled = (mask & 4) != 0 ? state.flashlightEnabled : flashlightEnabled;
        boolean newShowScannerTypeDropDown = (mask & 8) != 0 ? state.showScannerTypeDropDown : showScannerTypeDropDown;
        // With bit 16 clear the caller's engine is used as passed, so such a caller must supply a
        // non-null engine or the check below throws.
        if ((mask & 16) != 0) {
            selectedScannerType = state.selectedScannerType;
        }
        // Forces a NullPointerException for a null state even when the mask reads none of its
        // fields.
        state.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedScannerType, "selectedScannerType");
        return new BarcodeSettingsState(newSoundEnabled, newVibrationEnabled, newFlashlightEnabled, newShowScannerTypeDropDown, selectedScannerType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BarcodeSettingsState)) {
            return false;
        }
        BarcodeSettingsState that = (BarcodeSettingsState) other;
        // Engines are compared with ==, that is by reference.
        return this.soundEnabled == that.soundEnabled && this.vibrationEnabled == that.vibrationEnabled && this.flashlightEnabled == that.flashlightEnabled && this.showScannerTypeDropDown == that.showScannerTypeDropDown && this.selectedScannerType == that.selectedScannerType;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1 in a multiply-by-31 chain. With every flag false the result
        // is just the engine's hash, and soundEnabled alone adds 31^4 = 923521.
        int soundEnabledInt = this.soundEnabled ? 1 : 0;
        int soundEnabledInt_result = soundEnabledInt * 31;
        int vibrationEnabledInt = this.vibrationEnabled ? 1 : 0;
        int hash = (soundEnabledInt_result + vibrationEnabledInt) * 31;
        int flashlightEnabledInt = this.flashlightEnabled ? 1 : 0;
        int hash2 = (hash + flashlightEnabledInt) * 31;
        int showScannerTypeDropDownInt = this.showScannerTypeDropDown ? 1 : 0;
        return ((hash2 + showScannerTypeDropDownInt) * 31) + this.selectedScannerType.hashCode();
    }

    @Override
    public final String toString() {
        return "BarcodeSettingsState(soundEnabled=" + this.soundEnabled + ", vibrationEnabled=" + this.vibrationEnabled + ", flashlightEnabled=" + this.flashlightEnabled + ", showScannerTypeDropDown=" + this.showScannerTypeDropDown + ", selectedScannerType=" + this.selectedScannerType + ")";
    }
}
