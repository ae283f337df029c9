/*
 * Accepts exactly the integers 0, 1 and 2 and rejects all others; Location2 puts the shared
 * INSTANCE in its field array.
 */
package barcode.options2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2;

public final class LevelVerifier implements r0_2 {
    public static final LevelVerifier INSTANCE = new LevelVerifier();

    @Override
    public final boolean c(int n) {
        // Maps 0 to 1, 1 to 2, 2 to 3 and everything else to 0. For example, c(2) gives 3 and
        // returns true, while c(7) gives 0 and returns false.
        int n2 = n != 0 ? (n == 1 ? 2 : (n == 2 ? 3 : 0)) : 1;

        return (n2 != 0) ? true : false;
    }
}
