/*
 * Pairs one DetectorOptions with one TrackingOptions in a message, and bitFields records which of
 * the two has been set. A shared default instance is built and registered with o0_2.i in the
 * static initializer. newBuilder and DetectorParamsBuilder start from that instance, and o
 * dispatches operation codes as in the other option classes.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class DetectorParams extends o0_2 implements q1_2 {
    /**
     * Bit 1 marks detectorOptions as set and bit 2 marks trackingOptions; both start clear and
     * neither setter clears them.
     */
    private int bitFields;
    /**
     * Both references start out null, because no initializer assigns them.
     */
    private DetectorOptions detectorOptions;
    private TrackingOptions trackingOptions;

    private static final DetectorParams defaultInstance;

    static {
        DetectorParams detectorParams = new DetectorParams();
        defaultInstance = detectorParams;
        o0_2.i(DetectorParams.class, detectorParams);
    }

    public static DetectorParamsBuilder newBuilder() {
        // The cast throws ClassCastException if c() returns anything other than a
        // DetectorParamsBuilder.
        return (DetectorParamsBuilder) defaultInstance.c();
    }

    public static DetectorParams getDefaultInstance() {
        return defaultInstance;
    }

    public static void setDetectorOptions(DetectorParams detectorParams, DetectorOptions detectorOptions) {
        // Neither setter checks for null, so passing null stores it and still sets the bit.
        detectorParams.detectorOptions = detectorOptions;
        detectorParams.bitFields |= 1;
    }

    public static void setTrackingOptions(DetectorParams detectorParams, TrackingOptions trackingOptions) {
        detectorParams.trackingOptions = trackingOptions;
        detectorParams.bitFields |= 2;
    }

    // Dispatches on the requested operation: message info, new instance, builder or default instance.
    @Override
    public final Object o(o0_2 message, int n) {
        // The same 1-based mapping as DetectorOptions.o: 1 gives byte 1, 3 the z1_2 info, 4 a new
        // DetectorParams, 5 a builder, 6 the default instance and any other code null.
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
                    return new DetectorParamsBuilder();
                }
                return new DetectorParams();
            }
            Object[] objectArray = new Object[]{"", "", ""};
            return new z1_2(defaultInstance, "", objectArray);
        }
        return (byte)1;
    }
}
