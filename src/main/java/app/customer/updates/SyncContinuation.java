/*
 * Resumption object for repository.updateCustomerProductSync. On resume it stores the value in
 * result, marks label and calls the method again, passing itself as the continuation.
 */
package app.customer.updates;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncRepository repository;

    public SyncContinuation(SyncRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = repository.updateCustomerProductSync(null, this);
        // The suspension marker is returned as is, while a finished outcome is wrapped in a
        // Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
