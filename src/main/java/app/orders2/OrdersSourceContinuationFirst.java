/*
 * Resumes a suspended exportInvoices call on an OrderSyncClient: when the coroutine machinery
 * hands invokeSuspend a result, it records it, flags the label and re-enters exportInvoices with
 * itself as the continuation, returning either the suspension marker or the boxed outcome.
 */
package app.orders2;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.util.ResultBoxing;

public final class OrdersSourceContinuationFirst extends ContinuationImpl {
    public int label;
    public Object result;
    public final OrderSyncClient source;

    public OrdersSourceContinuationFirst(OrderSyncClient orderSyncClient, Continuation continuation) {
        super(continuation);
        this.source = orderSyncClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object returnValue;
        this.result = result;
        // Setting the sign bit follows the Kotlin coroutine convention that marks a continuation
        // as being resumed rather than freshly created.
        this.label |= Integer.MIN_VALUE;
        Object exportInvoices = this.source.exportInvoices(null, this);
        if (exportInvoices == CoroutineSingletons.COROUTINE_SUSPENDED) {
            returnValue = exportInvoices;
        } else {
            // The suspension marker is returned unwrapped, so the caller still sees the suspend.
            // Only a finished value is wrapped in a Result.
            returnValue = ResultBoxing.boxResult(exportInvoices);
        }
        return returnValue;
    }
}
