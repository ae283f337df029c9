/*
 * Saved state for a suspended ProductApiRepository.fetchDetails call. On resumption it re-enters
 * fetchDetails and returns COROUTINE_SUSPENDED as is, or wraps a completed value in kotlin.Result.
 */
package orders.suspend;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDetailsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductApiRepository repository;

    public FetchDetailsContinuation(ProductApiRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the top bit of label distinguishes a resumption of fetchDetails from a first
        // call with this continuation.
        this.label |= Integer.MIN_VALUE;
        object = this.repository.fetchDetails(null, this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return new Result(object);
    }
}
