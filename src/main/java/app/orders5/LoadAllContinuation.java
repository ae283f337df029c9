/*
 * Holds the resume state for OrderHistoryApi.pushOrderHistories. The result and label fields
 * persist between suspensions, and invokeSuspend re-enters that method with this object as its
 * continuation.
 */
package app.orders5;

import app.util.ResultBoxing;
import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAllContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderHistoryApi owner;

    public LoadAllContinuation(OrderHistoryApi owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the state number in the lower bits intact.
        this.label |= Integer.MIN_VALUE;
        Object pushOrderHistories = this.owner.pushOrderHistories(null, this);
        // COROUTINE_SUSPENDED is returned unchanged; any finished value goes through
        // ResultBoxing.boxResult first.
        return pushOrderHistories == CoroutineSingletons.COROUTINE_SUSPENDED ? pushOrderHistories : ResultBoxing.boxResult(pushOrderHistories);
    }
}
