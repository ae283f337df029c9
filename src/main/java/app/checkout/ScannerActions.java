/*
 * Scanner events with no arguments, held as fixed instances. With no equals override, onEvent
 * matches them by identity, so a newly constructed ScannerActions would match no branch.
 */
package app.checkout;

public final class ScannerActions implements BarcodeDetectionEvent {
    public static final ScannerActions openProductForm = new ScannerActions();
    public static final ScannerActions confirmOrder = new ScannerActions();
    public static final ScannerActions clearAmount = new ScannerActions();
    public static final ScannerActions decrementAmount = new ScannerActions();
    public static final ScannerActions incrementAmount = new ScannerActions();
    /**
     * Reloads the selected product, then clears both dialogs, the barcode and the amount.
     */
    public static final ScannerActions refreshProduct = new ScannerActions();
    public static final ScannerActions goBack = new ScannerActions();
    public static final ScannerActions toggleFlashlight = new ScannerActions();
}
