/*
 * Resumes a suspended fetchOrdersPage call on an OrderSyncClient: invokeSuspend saves the
 * delivered result, flags the label and calls fetchOrdersPage again with null, 0 and itself,
 * forwarding the suspension marker or the boxed value.
 */
package app.orders2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.util.ResultBoxing;

public final class OrdersSourceContinuationSecond extends ContinuationImpl {
    public int label;
    public Object result;
    public final OrderSyncClient source;

    public OrdersSourceContinuationSecond(OrderSyncClient orderSyncClient, Continuation continuation) {
        super(continuation);
        this.source = orderSyncClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object returnValue;
        this.result = result;
        // By Kotlin coroutine convention, the sign bit marks that this continuation is being
        // resumed, not newly made.
        this.label |= Integer.MIN_VALUE;
        Object fetchOrdersPage = this.source.fetchOrdersPage(null, 0, this);
        if (fetchOrdersPage == CoroutineSingletons.COROUTINE_SUSPENDED) {
            returnValue = fetchOrdersPage;
        } else {
            // The suspension marker passes through unwrapped. Only a finished value is wrapped in
            // a Result.
            returnValue = ResultBoxing.boxResult(fetchOrdersPage);
        }
        return returnValue;
    }
}
