/*
 * Single shared dimension for a side with no pixel size; prints "Dimension.Undefined".
 */
package ui.size;

import app.util.k9_2;

public final class UndefinedDimension extends k9_2 {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    public String toString() {
        return "Dimension.Undefined";
    }
}
