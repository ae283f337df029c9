/*
 * Wraps an int as a boxed value, with kind set to 1 by the only constructor.
 */
package app.ui6;

import app.util.SharedUtils2;

public final class TypedValue {
    public final int kind;
    public final Integer value;

    public TypedValue(int value) {
        SharedUtils2.checkNotNullMessage(1, "type");
        this.value = value;
        this.kind = 1;
    }
}
