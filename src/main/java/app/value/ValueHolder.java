/*
 * Declares a value read either directly or through await, along with a MISSING constant.
 */
package app.value;

import androidx.appcompat.widget.o_2;
import rx.d_2;

public interface ValueHolder {
    o_2 MISSING = o_2.l;

    Object getValue();

    Object await(d_2 continuation);
}
