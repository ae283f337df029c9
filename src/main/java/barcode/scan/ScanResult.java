/*
 * Immutable result of one scan: the matched OrderProduct, the barcode text and the ProductAction
 * giving the detection reason, compared by value across all three. Any of the three may be null;
 * hashCode and equals handle null for each of them.
 */
package barcode.scan;

import app.order2.OrderProduct;
import app.product4.ProductAction;

public final class ScanResult {

    public ScanResult(OrderProduct result, String barcode, ProductAction detectionReason) {
        this.result = result;
        this.barcode = barcode;
        this.detectionReason = detectionReason;
    }

    @Override
    public final String toString() {
        // The output is labelled OnResult rather than with the class name.
        return "OnResult(result=" + this.result + ", barcode=" + this.barcode + ", detectionReason=" + this.detectionReason + ")";
    }

    @Override
    public final int hashCode() {
        OrderProduct result = this.result;
        int reasonHash = 0;
        // Fields are folded as ((result * 31) + barcode) * 31 + reason, with 0 for each null; all
        // three null gives 0.
        int hash = (result == null ? 0 : result.hashCode()) * 31;
        String barcode = this.barcode;
        hash = (hash + (barcode == null ? 0 : barcode.hashCode())) * 31;
        ProductAction detectionReason = this.detectionReason;
        if (detectionReason != null) {
            reasonHash = detectionReason.hashCode();
        }

        return hash + reasonHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScanResult)) {
            return false;
        } else {
            ScanResult that = (ScanResult) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.result, that.result)) {
                return false;
            } else {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.barcode, that.barcode)) {
                    return false;
                } else {
                    // The reason is compared by reference rather than with equals, unlike the
                    // other two fields.
                    return this.detectionReason == that.detectionReason;
                }
            }
        }
    }

    public final String barcode;

    public final ProductAction detectionReason;

    public final OrderProduct result;
}
