/*
 * Holds a repeated list of ResultThresholds that DetectorOptions stores through setThresholds. New
 * instances share the static list y1_2.e. addThresholds swaps in a grown mutable copy through h
 * before the first append and then appends directly. The default instance, newBuilder and o follow
 * the pattern of the other option classes.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class ThresholdList extends o0_2 implements q1_2 {
    private v0_2 thresholds;

    private static final ThresholdList defaultInstance;

    static {
        ThresholdList thresholdList = new ThresholdList();
        defaultInstance = thresholdList;
        o0_2.i(ThresholdList.class, thresholdList);
    }

    {
        // Every instance shares this list until addThresholds replaces it.
        thresholds = y1_2.e;
    }

    public static ThresholdListBuilder newBuilder() {
        return (ThresholdListBuilder) defaultInstance.c();
    }

    public static ThresholdList getDefaultInstance() {
        return defaultInstance;
    }

    public static void addThresholds(ThresholdList thresholdList, ResultThresholds resultThresholds) {
        v0_2 thresholds = thresholdList.thresholds;
        // Replace an immutable list with a mutable copy of larger capacity.
        if (!((u_2) thresholds).b) {
            int n = thresholds.size();
            // An empty list gets capacity 10 and any other list doubles: 4 entries are copied into
            // space for 8.
            n = n == 0 ? 10 : n + n;
            thresholdList.thresholds = thresholds.h(n);
        }
        // The append reads the field, not the local, so it lands in the copy when one was just
        // made.
        thresholdList.thresholds.add(resultThresholds);
    }

    // Dispatches on the requested operation: message info, new instance, builder or default instance.
    @Override
    public final Object o(o0_2 message, int n) {
        // Same 1-based mapping as DetectorOptions.o, with 4 giving a ThresholdList, 5 a
        // ThresholdListBuilder and unhandled codes null.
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
                    return new ThresholdListBuilder();
                }
                return new ThresholdList();
            }
            Object[] objectArray = new Object[]{"", ResultThresholds.class};
            return new z1_2(defaultInstance, "", objectArray);
        }
        return (byte)1;
    }
}
