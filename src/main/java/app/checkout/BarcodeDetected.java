/*
 * Wraps the decoded text of one scanned barcode as a scanner event. Two events are equal exactly
 * when their texts are equal, and the printed form is labelled OnBarcodeDetected.
 */
package app.checkout;


import kotlin.jvm.internal.Intrinsics;

public final class BarcodeDetected implements BarcodeDetectionEvent {
    public final String text;

    public BarcodeDetected(String text) {
        // Rejecting null here is what lets hashCode dereference text directly.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BarcodeDetected)) {
            return false;
        }
        BarcodeDetected that = (BarcodeDetected) other;
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnBarcodeDetected(text=").append(this.text).append(")").toString();
    }
}
