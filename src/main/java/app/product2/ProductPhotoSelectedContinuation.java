/*
 * Resume frame for MainViewModel.validateUsername. invokeSuspend keeps the resumed value, sets the
 * resumption bit in state and passes back whatever validateUsername(this) returns, without
 * wrapping it.
 */
package app.product2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductPhotoSelectedContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public MainViewModel source;
    public final MainViewModel owner;

    public ProductPhotoSelectedContinuation(MainViewModel mainviewmodel, Continuation continuation) {
        super(continuation);
        owner = mainviewmodel;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= 0x80000000;
        return owner.validateUsername(this);
    }
}
