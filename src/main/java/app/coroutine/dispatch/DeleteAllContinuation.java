/*
 * Holds the resume state for SyncRepository.deleteAll: the owning repository, a label and the
 * value the coroutine was last resumed with.
 */
package app.coroutine.dispatch;

import kotlin.Result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeleteAllContinuation extends ContinuationImpl {
    public int label;
    public final SyncRepository repository;
    public Object result;

    public DeleteAllContinuation(SyncRepository syncRepository, Continuation continuation) {
        super(continuation);
        this.repository = syncRepository;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes itself as the continuation; COROUTINE_SUSPENDED is returned raw, and any other
        // value is wrapped in a kotlin.Result.
        Object deleteAll = this.repository.deleteAll(null, this);
        if (deleteAll == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteAll;
        }
        return new Result(deleteAll);
    }
}
