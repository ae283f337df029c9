/*
 * Holds the resume state for OrderHistoryApi.fetchOrderHistories. The result and label fields
 * persist between suspensions, and invokeSuspend re-enters that method with null, 0 and this
 * object.
 */
package app.orders5;

import app.util.ResultBoxing;
import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadHistoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderHistoryApi owner;

    public LoadHistoryContinuation(OrderHistoryApi owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the state number in the lower bits intact.
        this.label |= Integer.MIN_VALUE;
        Object fetchOrderHistories = this.owner.fetchOrderHistories(null, 0, this);
        // COROUTINE_SUSPENDED is returned unchanged; any finished value goes through
        // ResultBoxing.boxResult first.
        return fetchOrderHistories == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchOrderHistories : ResultBoxing.boxResult(fetchOrderHistories);
    }
}
