/*
 * Accepts an integer only when ModeType.fromNumber maps it to a non-zero value; ScanRequest's
 * field array uses the shared INSTANCE.
 */
package barcode.options2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2;

import util.ModeType;

public final class ModeVerifier implements r0_2 {
    public static final ModeVerifier INSTANCE = new ModeVerifier();

    @Override
    public final boolean c(int n) {
        return ModeType.fromNumber(n) != 0;
    }
}
