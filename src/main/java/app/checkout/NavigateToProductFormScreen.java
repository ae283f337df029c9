/*
 * A navigation effect that opens the product form for a barcode. Equality, hashing and the printed
 * form use only the barcode text.
 */
package app.checkout;


import kotlin.jvm.internal.Intrinsics;

public final class NavigateToProductFormScreen implements BarcodeEffect {
    public final String barcode;

    public NavigateToProductFormScreen(String barcode) {
        // Unlike the other effects, this constructor has no null check, yet hashCode needs a
        // non-null barcode. The one caller in BarcodeScannerViewModel passes a barcode only after
        // testing it for null.
        this.barcode = barcode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToProductFormScreen)) {
            return false;
        }
        NavigateToProductFormScreen that = (NavigateToProductFormScreen) other;
        if (!Intrinsics.areEqual(this.barcode, that.barcode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.barcode.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("NavigateToProductFormScreen(barcode=").append(this.barcode).append(")").toString();
    }
}
