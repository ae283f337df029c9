/*
 * A shared zero-length byte array for any place that needs an empty byte[].
 */
package app.util;

public abstract class EmptyBytes {
    public static final byte[] EMPTY = new byte[0];
}
