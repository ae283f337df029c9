/*
 * Holds one immutable snapshot of the scanner screen: the detection flag, the scan engine, a
 * flashlight flow, two dialog flags, the last barcode, the chosen product, the amount text and the
 * detected order products. New snapshots come from copy$default, which takes a bit mask naming the
 * fields to keep, so a caller changes a few fields and carries the rest over. Equality and hashing
 * cover all nine fields, so a state flow holding these snapshots can tell a changed snapshot from
 * an equal one.
 */
package app.checkout;

import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

import products.form.Product;
import app.scan.ScanEngine;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeDetectionState {
    public final boolean isDetecting;
    /**
     * May be null. equals compares it by reference, and hashCode counts null as 0.
     */
    public final ScanEngine scannerType;
    public final StateFlow flashlightEnabled;
    public final boolean showBarcodeNotFoundDialog;
    public final boolean showAddProductDialog;
    /**
     * Nullable, like scannerType and selectedProduct; only flashlightEnabled, amount and
     * detectedOrderProducts are checked for null in the constructor.
     */
    public final String barcode;
    public final Product selectedProduct;
    /**
     * Kept as raw text. An empty string means no amount, and BarcodeScannerViewModel.adjustAmount
     * then leaves it alone.
     */
    public final String amount;
    public final List detectedOrderProducts;

    /**
     * A null in any of the three checked parameters throws before any field is assigned.
     */
    public BarcodeDetectionState(boolean isDetecting, ScanEngine scannerType, StateFlow flashlightEnabled, boolean showBarcodeNotFoundDialog, boolean showAddProductDialog, String barcode, Product selectedProduct, String amount, List detectedOrderProducts) {
        Intrinsics.checkNotNullParameter(flashlightEnabled, "flashlightEnabled");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(detectedOrderProducts, "detectedOrderProducts");
        this.isDetecting = isDetecting;
        this.scannerType = scannerType;
        this.flashlightEnabled = flashlightEnabled;
        this.showBarcodeNotFoundDialog = showBarcodeNotFoundDialog;
        this.showAddProductDialog = showAddProductDialog;
        this.barcode = barcode;
        this.selectedProduct = selectedProduct;
        this.amount = amount;
        this.detectedOrderProducts = detectedOrderProducts;
    }

    // A set bit in the mask keeps this$0's value for that field instead of the passed one.
    public static BarcodeDetectionState copy$default(BarcodeDetectionState this$0, boolean isDetecting, ScanEngine scannerType, boolean showBarcodeNotFoundDialog, boolean showAddProductDialog, String barcode, Product selectedProduct, String amount, int i) {
        // Bits 1, 2, 4, 8, 16, 32, 64, 128 and 256 map to the fields in constructor order. For
        // example, mask 383 sets every bit but 128, so it keeps everything and takes only the
        // passed amount.
        boolean isDetecting2 = (i & 1) != 0 ? this$0.isDetecting : isDetecting;
        ScanEngine scannerType2 = (i & 2) != 0 ? this$0.scannerType : scannerType;
        // flashlightEnabled and detectedOrderProducts have no parameter, so unless bits 4 and 256
        // are set they become null and the checks below throw. Every mask used in
        // BarcodeScannerViewModel sets both bits.
        StateFlow flashlightEnabled = (i & 4) != 0 ? this$0.flashlightEnabled : null;
        boolean showBarcodeNotFoundDialog2 = (i & 8) != 0 ? this$0.showBarcodeNotFoundDialog : showBarcodeNotFoundDialog;
        boolean showAddProductDialog2 = (i & 16) != 0 ? this$0.showAddProductDialog : showAddProductDialog;
        String barcode2 = (i & 32) != 0 ? this$0.barcode : barcode;
        Product selectedProduct2 = (i & 64) != 0 ? this$0.selectedProduct : selectedProduct;
        String amount2 = (i & 128) != 0 ? this$0.amount : amount;
        List detectedOrderProducts = (i & 256) != 0 ? this$0.detectedOrderProducts : null;
        // Dereferencing this$0 here makes a null receiver fail with NullPointerException even when
        // no mask bit read it earlier.
        this$0.getClass();
        Intrinsics.checkNotNullParameter(flashlightEnabled, "flashlightEnabled");
        Intrinsics.checkNotNullParameter(amount2, "amount");
        Intrinsics.checkNotNullParameter(detectedOrderProducts, "detectedOrderProducts");
        return new BarcodeDetectionState(isDetecting2, scannerType2, flashlightEnabled, showBarcodeNotFoundDialog2, showAddProductDialog2, barcode2, selectedProduct2, amount2, detectedOrderProducts);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BarcodeDetectionState)) {
            return false;
        }
        BarcodeDetectionState that = (BarcodeDetectionState) other;
        boolean thatDetecting = that.isDetecting;
        boolean thisDetecting = this.isDetecting;
        if (thisDetecting != thatDetecting) {
            return false;
        }
        // This is a reference comparison, so two distinct engine objects count as different even
        // if they compare equal.
        if (this.scannerType != that.scannerType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flashlightEnabled, that.flashlightEnabled)) {
            return false;
        }
        if (this.showBarcodeNotFoundDialog != that.showBarcodeNotFoundDialog) {
            return false;
        }
        if (this.showAddProductDialog != that.showAddProductDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcode, that.barcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedProduct, that.selectedProduct)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, that.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detectedOrderProducts, that.detectedOrderProducts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as result = (result + fieldHash) * 31, with booleans as 1 or 0
        // and null fields as 0; the last field is added without a final multiply. For example,
        // isDetecting true starts the result at 31 before the engine term.
        int $result = (this.isDetecting ? 1 : 0) * 31;
        ScanEngine scanEngine = this.scannerType;
        $result = ($result + (scanEngine == null ? 0 : scanEngine.hashCode())) * 31;
        $result = (this.flashlightEnabled.hashCode() + $result) * 31;
        $result = ($result + (this.showBarcodeNotFoundDialog ? 1 : 0)) * 31;
        $result = ($result + (this.showAddProductDialog ? 1 : 0)) * 31;
        String barcode2 = this.barcode;
        $result = ($result + (barcode2 == null ? 0 : barcode2.hashCode())) * 31;
        Product product = this.selectedProduct;
        $result = ($result + (product != null ? product.hashCode() : 0)) * 31;
        return ($result + this.amount.hashCode()) * 31 + this.detectedOrderProducts.hashCode();
    }

    @Override
    public final String toString() {
        return "BarcodeDetectionState(isDetecting=" + this.isDetecting + ", scannerType=" + this.scannerType + ", flashlightEnabled=" + this.flashlightEnabled + ", showBarcodeNotFoundDialog=" + this.showBarcodeNotFoundDialog + ", showAddProductDialog=" + this.showAddProductDialog + ", barcode=" + this.barcode + ", selectedProduct=" + this.selectedProduct + ", amount=" + this.amount + ", detectedOrderProducts=" + this.detectedOrderProducts + ")";
    }
}
