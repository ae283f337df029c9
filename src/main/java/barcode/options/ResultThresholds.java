/*
 * Stores sample limits, a stride, an offset and two growable float lists for x and y values. Each
 * new instance shares the static list i0_2.e for both lists. The add methods therefore copy that
 * list into a fresh mutable one before the first append, and later appends reuse the copy. Scalar
 * setters record presence bits, and the static default instance and o follow the pattern of the
 * other option classes.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

import java.util.Arrays;
import java.util.List;

public final class ResultThresholds extends o0_2 implements q1_2 {
    /**
     * setMaxSamples sets bit 1 and setMinSamples sets bit 2; the list adders set no bit.
     */
    private int bitFields;
    private int maxSamples;
    private int minSamples;
    private int stride;
    private int offset;
    private s0_2 xValues;
    private s0_2 yValues;

    private static final ResultThresholds defaultInstance;

    static {
        ResultThresholds resultThresholds = new ResultThresholds();
        defaultInstance = resultThresholds;
        o0_2.i(ResultThresholds.class, resultThresholds);
    }

    {
        // Both fields of every instance, the default included, point to this one shared object,
        // which is why the adders copy it before writing.
        xValues = i0_2.e;
        yValues = i0_2.e;
    }

    public static ResultThresholdsBuilder newBuilder() {
        return (ResultThresholdsBuilder) defaultInstance.c();
    }

    public static ResultThresholds getDefaultInstance() {
        return defaultInstance;
    }

    public static void setMinSamples(ResultThresholds resultThresholds, int n) {
        resultThresholds.bitFields |= 2;
        resultThresholds.minSamples = n;
    }

    public static void addXValues(ResultThresholds resultThresholds, float f) {
        List xValues = resultThresholds.xValues;
        // Replace an immutable list with a mutable copy of larger capacity.
        if (!((u_2) xValues).b) {
            int n = xValues.size();
            // Capacity starts at 10 when the list is empty and otherwise doubles the size: a list
            // of 3 values is copied into an array of length 6 before the append.
            n = n == 0 ? 10 : n + n;
            i0_2 list = (i0_2) xValues;
            // If the new capacity is below list.d, the call throws IllegalArgumentException before
            // anything is replaced, so the field keeps its old list.
            if (n < list.d) {
                throw new IllegalArgumentException();
            }
            // The copy is stored on the instance before appending, so later calls find it mutable
            // and skip the copy.
            resultThresholds.xValues = new i0_2(Arrays.copyOf(list.c, n), list.d, true);
        }
        ((i0_2) resultThresholds.xValues).e(f);
    }

    public static void addYValues(ResultThresholds resultThresholds, float f) {
        List yValues = resultThresholds.yValues;
        // Replace an immutable list with a mutable copy of larger capacity.
        if (!((u_2) yValues).b) {
            int n = yValues.size();
            // Same growth rule as addXValues; the y list is grown on its own, and nothing keeps it
            // the same length as the x list.
            n = n == 0 ? 10 : n + n;
            i0_2 list = (i0_2) yValues;
            if (n < list.d) {
                throw new IllegalArgumentException();
            }
            resultThresholds.yValues = new i0_2(Arrays.copyOf(list.c, n), list.d, true);
        }
        ((i0_2) resultThresholds.yValues).e(f);
    }

    public static void setMaxSamples(ResultThresholds resultThresholds, int n) {
        resultThresholds.bitFields |= 1;
        resultThresholds.maxSamples = n;
    }

    // Dispatches on the requested operation: message info, new instance, builder or default instance.
    @Override
    public final Object o(o0_2 message, int n) {
        // Same 1-based mapping as DetectorOptions.o, giving a ResultThresholds for 4, a
        // ResultThresholdsBuilder for 5 and null for unhandled codes.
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
                    return new ResultThresholdsBuilder();
                }
                return new ResultThresholds();
            }
            Object[] objectArray = new Object[]{"", "", "", "", "", "", ""};
            return new z1_2(defaultInstance, "", objectArray);
        }
        return (byte)1;
    }
}
