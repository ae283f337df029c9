/*
 * Table indexed by h4_2 ordinals and sized to their count: ordinals 0 to 7 map to 1 through 8 in a
 * fixed order, and the rest stay 0.
 */
package app.prefs;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;

public abstract class EnumOrdinalMap {

    public static final int[] ordinalIndex;

    static {
        int[] indexTable = new int[h4_2._values().length];
        indexTable[0] = 1;
        indexTable[1] = 2;
        indexTable[6] = 3;
        indexTable[2] = 4;
        indexTable[3] = 5;
        indexTable[4] = 6;
        indexTable[5] = 7;
        indexTable[7] = 8;
        ordinalIndex = indexTable;
    }
}
