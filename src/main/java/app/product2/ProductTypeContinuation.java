package app.product2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for ResultCollector.emit, re-entered with a null first argument; its return
 * value passes back unchanged.
 */
public final class ProductTypeContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ResultCollector owner;

    public ProductTypeContinuation(ResultCollector resultcollector, Continuation continuation) {
        super(continuation);
        owner = resultcollector;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= 0x80000000;
        return owner.emit(null, this);
    }
}
