package app.checkout;

/** An event of the barcode scanner screen, handed to its view model. */
public interface BarcodeDetectionEvent {
}
