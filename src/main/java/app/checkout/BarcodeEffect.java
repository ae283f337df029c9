package app.checkout;

/** An effect that the barcode scanner view model sends to its screen. */
public interface BarcodeEffect {
}
