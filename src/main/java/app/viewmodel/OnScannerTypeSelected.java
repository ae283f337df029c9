/*
 * Event carrying one chosen scan engine, which may not be null. Two events are equal exactly when
 * they hold the same engine reference, and hashCode and toString come from that engine.
 */
package app.viewmodel;

public final class OnScannerTypeSelected implements BarcodeSettingsEvent {
    public final app.scan.ScanEngine scannerType;

    public OnScannerTypeSelected(app.scan.ScanEngine scannerType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scannerType, "scannerType");
        this.scannerType = scannerType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnScannerTypeSelected)) {
            return false;
        }
        OnScannerTypeSelected that = (OnScannerTypeSelected) other;
        return this.scannerType == that.scannerType;
    }

    @Override
    public final int hashCode() {
        return this.scannerType.hashCode();
    }

    @Override
    public final String toString() {
        return "OnScannerTypeSelected(scannerType=" + this.scannerType + ")";
    }
}
