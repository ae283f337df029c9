/*
 * Exposes ZERO, set in a static block, so uses are not compile-time inlined.
 */
package app.ui9;

public abstract class Defaults {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
