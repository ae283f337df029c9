/*
 * Suspension frame for SyncRepository.fetchPage. On resumption it stores the incoming result, sets
 * the high bit of state and calls fetchPage again with null, 0 and itself.
 */
package app.sync9;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPageContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SyncRepository owner;

    public FetchPageContinuation(SyncRepository $owner, Continuation completion) {
        super(completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // high bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        $result = this.owner.fetchPage(null, 0, this);
        // The suspension marker is passed straight up so the caller stays suspended.
        if ($result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return $result;
        }
        // Any finished value is boxed in kotlin.Result before it is returned.
        return new Result($result);
    }
}
