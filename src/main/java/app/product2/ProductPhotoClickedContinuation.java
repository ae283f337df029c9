/*
 * Resume frame for MainViewModel.validateToken. invokeSuspend stores the resumed value, flags the
 * frame as resumed through the sign bit of state, and returns validateToken(this) as is,
 * suspension marker included.
 */
package app.product2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductPhotoClickedContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public MainViewModel source;
    public final MainViewModel owner;

    public ProductPhotoClickedContinuation(MainViewModel mainviewmodel, Continuation continuation) {
        super(continuation);
        owner = mainviewmodel;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= 0x80000000;
        return owner.validateToken(this);
    }
}
