/*
 * Location2 stores street, country and city strings and an integer kind. getKindCode turns the
 * stored kind into a code starting at 1, using the same 0-to-2 mapping as LevelVerifier. A default
 * instance built at class load serves getSharedInstance, getDefaultInstance and the o dispatcher.
 */
package barcode.options2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class Location2 extends o0_2 implements q1_2 {
    private static final Location2 defaultInstance;
    private int kind;

    public final String getStreet() {
        return this.street_;
    }

    public final String getCountry() {
        return this.country_;
    }

    public static Location2 getSharedInstance() {
        return Location2.defaultInstance;
    }

    public final String getCity() {
        return this.city_;
    }

    /**
     * A stored 0, 1 or 2 becomes 1, 2 or 3. Any other value, such as 5, falls to the default
     * branch and reads as 1, the same as 0.
     */
    public final int getKindCode() {
        int n = this.kind;

        switch (n) {
            default: {
                return 1;
            }
            case 0: {
                return 1;
            }
            case 1: {
                return 2;
            }
            case 2:
                return 3;
        }
    }

    public static Location2 getDefaultInstance() {
        return defaultInstance;
    }

    // Handles the message operation selected by the given code.
    @Override
    public final Object o(o0_2 n, int v) {
        // Code 1 always answers 1, and codes without a case, including 2, return null without
        // touching state.
        switch (v - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The third entry is LevelVerifier.INSTANCE, the check whose 0-to-2 range
                // getKindCode also maps.
                Object[] arrobject = new Object[]{"", "", LevelVerifier.INSTANCE, "", "", ""};

                Location2 location2 = Location2.defaultInstance;

                return new z1_2(location2, "", arrobject);
            }
            case 3: {
                return new Location2();
            }
            case 4: {
                return new SdkMetadata(10);
            }
            case 5: {
                return Location2.defaultInstance;
            }
        }

        return null;
    }

    /**
     * These are declared after o, but field initializers still run before the constructor body, so
     * every instance, the default included, starts with empty strings.
     */
    private String street_ = "";
    private String country_ = "";
    private String city_ = "";
    private int bits;

    static {
        i(Location2.class, defaultInstance = new Location2());

    }
}
