/*
 * Settings2 keeps an enabled flag, an integer kind, title and subtitle strings and presence bits.
 * getKindCode maps the stored kind to a code from 1 to 4, and the field array places
 * UiState.INSTANCE among its entries. One default instance, created at class load, backs both
 * static accessors. Like Barcode and ScanRequest, its o dispatcher tracks a memoized byte.
 */
package barcode.options2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class Settings2 extends o0_2 implements q1_2 {
    private static final Settings2 defaultInstance;
    private boolean enabled;
    private int kind;
    private String title_ = "";
    private String subtitle_ = "";
    private int bits;
    private byte memoized = 2;

    /**
     * A stored 0 to 3 becomes 1 to 4. Any other value, for example 9, reads as 1, the same as 0.
     */
    public final int getKindCode() {
        int n = this.kind;
        if (n == 0) return 1;
        if (n == 1) return 2;
        if (n == 2) return 3;
        return n == 3 ? 4 : 1;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public static Settings2 getSharedInstance() {
        return Settings2.defaultInstance;
    }

    public static Settings2 getDefaultInstance() {
        return defaultInstance;
    }

    // Handles the message operation selected by the given code.
    @Override
    public final Object o(o0_2 n, int v) {
        // v = 1 returns memoized, which is initially 2; v = 5 returns SdkMetadata(3); v = 2 and
        // unknown codes fall through.
        switch (v - 1) {
            case 0: {
                return this.memoized;
            }
            case 2: {
                Object[] arrobject = new Object[]{"", "", "", UiState.INSTANCE, "", ""};

                Settings2 settings2 = Settings2.defaultInstance;

                return new z1_2(settings2, "", arrobject);
            }
            case 3: {
                return new Settings2();
            }
            case 4: {
                return new SdkMetadata(3);
            }
            case 5: {
                return Settings2.defaultInstance;
            }
        }
        // Fall-through codes set memoized to 0 for a null n and 1 otherwise.
        this.memoized = n == null ? (byte) 0 : (byte) 1;
        return null;
    }

    static {
        i(Settings2.class, defaultInstance = new Settings2());

    }
}
