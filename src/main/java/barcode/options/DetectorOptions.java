/*
 * Holds detector settings as a message whose fields are private and are changed only through
 * static setters, which also record a presence bit in bitFields. The static initializer builds one
 * shared default instance and registers it with o0_2.i. newBuilder and DetectorOptionsBuilder both
 * start from that instance, and o answers operation requests by code. DetectorParams stores an
 * instance of this class next to a TrackingOptions.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;

public final class DetectorOptions extends o0_2 implements q1_2 {
    /**
     * Presence bits: setModelData sets 2 and setThresholds sets 32, and nothing here clears them;
     * the initializer defaults set no bit.
     */
    private int bitFields;
    private int channels;
    private int maxDetections;
    private int inputSize;
    private int batchSize;
    private int mode;
    private v2_2 modelInfo;
    private ThresholdList thresholds;
    private float scoreThreshold;
    private float iouThreshold;
    private String modelName;
    private z_2 modelData;
    private s0_2 labels;

    private static final DetectorOptions defaultInstance;

    static {
        DetectorOptions detectorOptions = new DetectorOptions();
        defaultInstance = detectorOptions;
        o0_2.i(DetectorOptions.class, detectorOptions);
    }

    {
        // Every new instance, the default instance included, starts from these values; modelData
        // and labels begin as the shared static values z_2.c and i0_2.e.
        modelName = "";
        modelData = z_2.c;
        maxDetections = 10;
        scoreThreshold = 0.5f;
        iouThreshold = 0.05f;
        labels = i0_2.e;
        mode = 1;
        inputSize = 320;
        channels = 4;
        batchSize = 2;
    }

    public static DetectorOptionsBuilder newBuilder() {
        // The cast throws ClassCastException if c() yields anything other than a
        // DetectorOptionsBuilder.
        return (DetectorOptionsBuilder) defaultInstance.c();
    }

    public static DetectorOptions getDefaultInstance() {
        return defaultInstance;
    }

    public static void setThresholds(DetectorOptions detectorOptions, ThresholdList thresholdList) {
        // Unlike setModelData there is no null check, so a null list is stored and bit 32 is still
        // set.
        detectorOptions.thresholds = thresholdList;
        detectorOptions.bitFields |= 32;
    }

    public static void setModelData(DetectorOptions detectorOptions, z_2 modelData) {
        // Dereferencing first makes a null argument throw NullPointerException before bitFields or
        // the field change, so the instance is left as it was.
        modelData.getClass();
        detectorOptions.bitFields |= 2;
        detectorOptions.modelData = modelData;
    }

    // Dispatches on the requested operation: message info, new instance, builder or default instance.
    @Override
    public final Object o(o0_2 message, int n) {
        // Operation codes are 1-based: after subtracting one, code 1 returns byte 1, 3 the z1_2
        // info, 4 a new instance, 5 a new builder and 6 the default instance. For example o(null,
        // 5) becomes 4 and returns a DetectorOptionsBuilder, while codes 2 and 7 fall through to
        // null.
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
                    return new DetectorOptionsBuilder();
                }
                return new DetectorOptions();
            }
            Object[] objectArray = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
            return new z1_2(defaultInstance, "", objectArray);
        }
        return (byte)1;
    }
}
