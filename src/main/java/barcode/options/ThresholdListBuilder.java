/*
 * Builder for ThresholdList, seeded with its shared default instance.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;

public final class ThresholdListBuilder extends k0_2 {
    public ThresholdListBuilder() {
        super(ThresholdList.getDefaultInstance());
    }
}
