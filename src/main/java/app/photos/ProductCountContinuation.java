/*
 * Resumption object for repository.updateCount. On resume it keeps the value in result, flags
 * label and re-enters updateCount, passing itself as the continuation.
 */
package app.photos;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductCountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductRepository repository;

    public ProductCountContinuation(ProductRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = repository.updateCount(null, this);
        // The marker COROUTINE_SUSPENDED is returned as is; other outcomes are wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
