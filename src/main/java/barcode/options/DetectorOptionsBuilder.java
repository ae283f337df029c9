/*
 * Builder for DetectorOptions, seeded through k0_2 with its shared default instance.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;

public final class DetectorOptionsBuilder extends k0_2 {
    public DetectorOptionsBuilder() {
        super(DetectorOptions.getDefaultInstance());
    }
}
