/*
 * Holds tracking settings: scale bounds, a search ratio, a match threshold, a mode, two strings,
 * and two z_2 fields set through setTemplateData and setMaskData. Those two setters reject null
 * before recording presence bits 2 and 8. The other fields are assigned only by the instance
 * initializer. The default instance, builder and o dispatch follow the pattern of the other option
 * classes.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;

public final class TrackingOptions extends o0_2 implements q1_2 {
    private float minScale;
    private float maxScale;
    /**
     * Bit 2 marks templateData as set and bit 8 marks maskData; no code here sets any other bit.
     */
    private int bitFields;
    private z_2 maskData;
    private z_2 templateData;
    private String label;
    private float searchRatio;
    private float matchThreshold;
    private String description;
    private int mode;

    private static final TrackingOptions defaultInstance;

    static {
        TrackingOptions trackingOptions = new TrackingOptions();
        defaultInstance = trackingOptions;
        o0_2.i(TrackingOptions.class, trackingOptions);
    }

    {
        // Both z_2 fields start as the shared static z_2.c and both strings start empty. minScale
        // and maxScale start equal at 0.25f, searchRatio at 0.5f, matchThreshold at 0.85f and mode
        // at 1.
        label = "";
        templateData = z_2.c;
        description = "";
        maskData = z_2.c;
        minScale = 0.25f;
        maxScale = 0.25f;
        searchRatio = 0.5f;
        matchThreshold = 0.85f;
        mode = 1;
    }

    public static TrackingOptionsBuilder newBuilder() {
        return (TrackingOptionsBuilder) defaultInstance.c();
    }

    public static TrackingOptions getDefaultInstance() {
        return defaultInstance;
    }

    public static void setTemplateData(TrackingOptions trackingOptions, z_2 templateData) {
        // Calling getClass on a null argument throws NullPointerException before the bit or field
        // changes; setMaskData guards the same way.
        templateData.getClass();
        trackingOptions.bitFields |= 2;
        trackingOptions.templateData = templateData;
    }

    public static void setMaskData(TrackingOptions trackingOptions, z_2 maskData) {
        maskData.getClass();
        trackingOptions.bitFields |= 8;
        trackingOptions.maskData = maskData;
    }

    // Dispatches on the requested operation: message info, new instance, builder or default instance.
    @Override
    public final Object o(o0_2 message, int n) {
        // Same 1-based mapping as DetectorOptions.o, with 4 giving a TrackingOptions, 5 a
        // TrackingOptionsBuilder and unhandled codes null.
        n = n - 1;
        if (n != 0) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new TrackingOptionsBuilder();
                }
                return new TrackingOptions();
            }
            Object[] objectArray = new Object[]{"", "", "", "", "", "", "", "", "", ""};
            return new z1_2(defaultInstance, "", objectArray);
        }
        return (byte)1;
    }
}
