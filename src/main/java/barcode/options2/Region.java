/*
 * Region pairs a name string with a list of entries, and its field array names RegionEntry as a
 * class entry. It exposes only its default instance, created once at class load, and an o
 * dispatcher. That dispatcher answers 1 for code 1, builds field info, new instances or an
 * SdkMetadata(5), and returns null for anything else.
 */
package barcode.options2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class Region extends o0_2 implements q1_2 {
    private static final Region defaultInstance;
    private String name_ = "";
    private v0_2 entries_ = y1_2.e;
    private int bits;

    public static Region getDefaultInstance() {
        return defaultInstance;
    }

    // Handles the message operation selected by the given code.
    @Override
    public final Object o(o0_2 n, int v) {
        switch (v - 1) {
            // Any code without its own case, including 2 and out-of-range values, lands here and
            // returns null.
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // RegionEntry.class is the only class entry, and it follows three string entries.
                Object[] arrobject = new Object[]{"", "", "", RegionEntry.class};

                Region region = Region.defaultInstance;

                return new z1_2(region, "", arrobject);
            }
            case 3: {
                return new Region();
            }
            case 4: {
                return new SdkMetadata(5);
            }
            case 5:
                return Region.defaultInstance;
        }
    }

    static {
        i(Region.class, defaultInstance = new Region());
    }
}
