/*
 * Suspension frame for SyncRepository.saveAll. The input and items fields hold values kept across
 * suspension. On resumption the frame stores the result, sets the high bit of label and calls
 * saveAll with null and itself.
 */
package app.sync9;

import java.util.List;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveAllContinuation extends ContinuationImpl {
    public Object input;
    public List items;
    public int label;
    public final SyncRepository owner;
    public Object result;

    public SaveAllContinuation(SyncRepository $owner, Continuation completion) {
        super(completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        $result = this.owner.saveAll(null, this);
        // The suspension marker passes through unwrapped so the caller stays suspended.
        if ($result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return $result;
        }
        // A finished value is boxed in kotlin.Result before it is returned.
        return new Result($result);
    }
}
