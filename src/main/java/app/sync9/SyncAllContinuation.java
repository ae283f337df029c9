/*
 * Suspension frame for SyncRepository.syncAll, with input and items slots kept across suspension.
 * On resumption it records the result, sets the high bit of label and re-enters syncAll with null
 * and itself.
 */
package app.sync9;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncAllContinuation extends ContinuationImpl {
    public Object input;
    public List items;
    public int label;
    public final SyncRepository owner;
    public Object result;

    public SyncAllContinuation(SyncRepository $owner, Continuation completion) {
        super(completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Returns syncAll's value as is, without wrapping it in a Result.
        return this.owner.syncAll(null, this);
    }
}
