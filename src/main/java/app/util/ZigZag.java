/*
 * Each method undoes zigzag encoding: the low bit picks the sign, so 3 becomes -2 and 2 becomes 1.
 */
package app.util;

// Decodes zigzag-encoded values.
public abstract class ZigZag {
    public static int zigZagDecodeInt(int value) {
        return (value >>> 1) ^ (-(value & 1));
    }

    public static long zigZagDecodeLong(long value) {
        return (value >>> 1) ^ (-(value & 1));
    }
}
