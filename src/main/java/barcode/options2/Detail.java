/*
 * Detail carries two Endpoint values, start and end, plus code, label, description, note and hint
 * strings. Its getters put Endpoint's default instance in place of an unset endpoint, so callers
 * always get an object. One default instance, created at class load, backs both static accessors
 * and the o dispatcher. That dispatcher builds new instances, field info and an SdkMetadata(7) for
 * the codes it knows.
 */
package barcode.options2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class Detail extends o0_2 implements q1_2 {
    private static final Detail defaultInstance;
    private Endpoint end_;
    private String code_ = "";
    private Endpoint start_;
    private String label_ = "";
    private String description_ = "";
    private String note_ = "";
    private String hint_ = "";
    private int bits;

    /**
     * end_ is null until it is assigned, and the shared Endpoint default then stands for it.
     */
    public final Endpoint getEnd() {
        return this.end_ == null ? Endpoint.getDefaultInstance() : this.end_;
    }

    public final Endpoint getStart() {
        return this.start_ == null ? Endpoint.getDefaultInstance() : this.start_;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final String getNote() {
        return this.note_;
    }

    public final String getHint() {
        return this.hint_;
    }

    public static Detail getSharedInstance() {
        return Detail.defaultInstance;
    }

    public final String getCode() {
        return this.code_;
    }

    public static Detail getDefaultInstance() {
        return defaultInstance;
    }

    // Handles the message operation selected by the given code.
    @Override
    public final Object o(o0_2 n, int v) {
        // Unlike Barcode, code 1 always answers 1 here, no code changes any state, and codes
        // without a case return null.
        switch (v - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Eight entries, all of them strings; unlike Barcode's array, no class entry
                // appears.
                Object[] arrobject = new Object[]{"", "", "", "", "", "", "", ""};

                Detail detail = Detail.defaultInstance;

                return new z1_2(detail, "", arrobject);
            }
            case 3: {
                return new Detail();
            }
            case 4: {
                return new SdkMetadata(7);
            }
            case 5: {
                return Detail.defaultInstance;
            }
        }
        return null;
    }

    static {
        i(Detail.class, defaultInstance = new Detail());

    }
}
