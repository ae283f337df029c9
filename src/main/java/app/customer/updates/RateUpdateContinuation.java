/*
 * Resumption object for repository.updateConfirmRate. It stores the resume value in result, flags
 * label and re-enters the method with this object as the continuation.
 */
package app.customer.updates;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RateUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncRepository repository;

    public RateUpdateContinuation(SyncRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        Object outcome = repository.updateConfirmRate(0.0, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
