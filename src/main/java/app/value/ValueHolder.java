package app.value;

import androidx.appcompat.widget.o_2;
import kotlin.coroutines.Continuation;

/**
 * Implementations either hold the value or fetch it; await works for both.
 */
public interface ValueHolder {
    o_2 MISSING = o_2.l;

    Object getValue();

    Object await(Continuation continuation);
}
