/*
 * Resumption object for repository.deleteCustomerProducts. It saves the resume value in result,
 * sets the sign bit of label and calls the method again with itself as the continuation.
 */
package app.customer.updates;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncRepository repository;

    public ProductsContinuation(SyncRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = repository.deleteCustomerProducts(null, null, this);
        // COROUTINE_SUSPENDED is passed up unchanged so the caller keeps waiting; any other
        // outcome is wrapped in a Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
