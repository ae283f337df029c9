/*
 * Builder for ResultThresholds, seeded with its shared default instance.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;

public final class ResultThresholdsBuilder extends k0_2 {
    public ResultThresholdsBuilder() {
        super(ResultThresholds.getDefaultInstance());
    }
}
