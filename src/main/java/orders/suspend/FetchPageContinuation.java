/*
 * Saved state for a suspended ProductApiRepository.fetchPage call. Resuming records the incoming
 * result and re-enters fetchPage. A renewed suspension is returned as the marker, and a completed
 * value is boxed in kotlin.Result.
 */
package orders.suspend;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductApiRepository repository;

    public FetchPageContinuation(ProductApiRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit flags this object as resumed, so fetchPage continues from the label it
        // stored before suspending.
        this.label |= Integer.MIN_VALUE;
        object = this.repository.fetchPage(0, null, this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return new Result(object);
    }
}
