/*
 * Resumes a suspended syncOrders call on an OrderSyncClient: invokeSuspend keeps the delivered
 * result, flags the label and calls syncOrders again with null and itself, passing up the
 * suspension marker or the boxed value.
 */
package app.orders2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.util.ResultBoxing;

public final class OrdersSourceContinuationThird extends ContinuationImpl {
    public int label;
    public Object result;
    public final OrderSyncClient source;

    public OrdersSourceContinuationThird(OrderSyncClient orderSyncClient, Continuation continuation) {
        super(continuation);
        this.source = orderSyncClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object returnValue;
        this.result = result;
        // Sign bit set per Kotlin coroutine convention to mark a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object syncOrders = this.source.syncOrders(null, this);
        if (syncOrders == CoroutineSingletons.COROUTINE_SUSPENDED) {
            returnValue = syncOrders;
        } else {
            // The suspension marker passes through unwrapped. Only a finished value is wrapped in
            // a Result.
            returnValue = ResultBoxing.boxResult(syncOrders);
        }
        return returnValue;
    }
}
