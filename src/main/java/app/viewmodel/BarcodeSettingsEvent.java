package app.viewmodel;

/**
 * An event of the barcode settings screen, handed to its view model.
 */
public interface BarcodeSettingsEvent {
}
