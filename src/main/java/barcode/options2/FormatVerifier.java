/*
 * Accepts an integer only when FormatType.fromNumber maps it to a non-zero value; ScanRequest puts
 * the single INSTANCE in its field array.
 */
package barcode.options2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2;

import util.FormatType;

public final class FormatVerifier implements r0_2 {
    public static final FormatVerifier INSTANCE = new FormatVerifier();

    @Override
    public final boolean c(int n) {
        return FormatType.fromNumber(n) != 0;
    }
}
