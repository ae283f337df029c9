/*
 * Continuation frame for a suspended BillingService.submitOrder call: invokeSuspend saves the
 * resumed value in result, flags state, and calls submitOrder again with a null argument and this
 * frame.
 */
package app.flow5;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowStepH extends ContinuationImpl {
    public Object data;
    public Object result;
    /**
     * invokeSuspend sets only the sign bit here; the lower bits keep their value.
     */
    public int state;
    public final BillingService step;

    public FlowStepH(BillingService billingService, Continuation continuation) {
        super(continuation);
        this.step = billingService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resuming this continuation
        this.state |= Integer.MIN_VALUE;
        Object objSubmitOrder = step.submitOrder(null, this);
        // The suspension marker passes through unchanged; other values are boxed in kotlin.Result.
        return objSubmitOrder == CoroutineSingletons.COROUTINE_SUSPENDED ? objSubmitOrder : new Result(objSubmitOrder);
    }
}
