/*
 * Resumption object for repository.updateCategory. It records the resume value in result, sets the
 * top bit of label and calls the method again with itself as the continuation.
 */
package app.photos;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductRepository repository;

    public ProductContinuation(ProductRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = repository.updateCategory(null, null, this);
        // A suspension marker goes back unchanged; any finished value is wrapped in a Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
