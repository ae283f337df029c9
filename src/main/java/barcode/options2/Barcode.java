/*
 * Barcode holds a code's region, its raw and display strings, four list fields, a label and
 * presence bits. Strings and lists start empty, so the getters never return null for them. One
 * default instance is built in the static block, and getSharedInstance and getDefaultInstance both
 * return it. o dispatches numbered operations, such as creating instances or building field info,
 * against that instance.
 */
package barcode.options2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class Barcode extends o0_2 implements q1_2 {
    private static final Barcode defaultInstance;
    private com.google.android.gms.internal.mlkit_vision_barcode_bundled.p_2 region_;
    private String rawValue_ = "";
    private String displayValue_ = "";
    private v0_2 sources_ = y1_2.e;
    private v0_2 aliases_ = y1_2.e;
    private v0_2 tags_ = y1_2.e;
    private v0_2 digits_ = y1_2.e;
    private String label_ = "";
    private int bits;

    /**
     * region_ stays null until it is set, so p_2.q() takes its place and callers never see null.
     */
    public final com.google.android.gms.internal.mlkit_vision_barcode_bundled.p_2 getRegion() {
        return this.region_ == null ? com.google.android.gms.internal.mlkit_vision_barcode_bundled.p_2.q() : this.region_;
    }

    public final String getRawValue() {
        return this.rawValue_;
    }

    public final String getDisplayValue() {
        return this.displayValue_;
    }

    public static Barcode getSharedInstance() {
        return Barcode.defaultInstance;
    }

    public final v0_2 getSources() {
        return this.sources_;
    }

    public final v0_2 getAliases() {
        return this.aliases_;
    }

    public final v0_2 getTags() {
        return this.tags_;
    }

    public final v0_2 getDigits() {
        return this.digits_;
    }

    public static Barcode getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Starts at 2, a state apart from the 0 and 1 that o writes; operation code 1 reads it back
     * unchanged.
     */
    private byte memoized = 2;

    // Handles the message operation selected by the given code.
    @Override
    public final Object o(o0_2 n, int v) {
        // Codes are shifted down by one, so v = 1 reaches case 0. v = 2, and any code outside 1
        // and 3 to 6, falls past the switch and records whether n was null.
        switch (v - 1) {
            case 0: {
                return this.memoized;
            }
            case 2: {
                // This field-info array is handed to z1_2; its only class entries are r_2,
                // Location2 and o_2.
                Object[] arrobject = new Object[]{"", "", "", "", "", r_2.class, "", Location2.class, "", "", com.google.android.gms.internal.mlkit_vision_barcode_bundled.o_2.class, ""};

                Barcode barcode = Barcode.defaultInstance;

                return new z1_2(barcode, "", arrobject);
            }
            case 3: {
                return new Barcode();
            }
            case 4: {
                return new SdkMetadata(8);
            }
            case 5: {
                return Barcode.defaultInstance;
            }

        }
        // For the fall-through codes, memoized becomes 0 when n is null and 1 otherwise, and later
        // reads with code 1 return that value.
        this.memoized = n == null ? (byte) 0 : (byte) 1;
        return null;
    }

    static {
        // Creating defaultInstance here, before any getter runs, lets both static accessors return
        // it without a null check.
        i(Barcode.class, defaultInstance = new Barcode());
    }
}
