/*
 * Continuation frame for a suspended BillingService.refresh call: invokeSuspend saves the resumed
 * value in result, flags state, and calls refresh again with only this frame.
 */
package app.flow5;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowStepD extends ContinuationImpl {
    public Object result;
    /**
     * invokeSuspend sets only the sign bit here; lower bits keep their value.
     */
    public int state;
    public final BillingService step;

    public FlowStepD(BillingService billingService, Continuation continuation) {
        super(continuation);
        this.step = billingService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resuming this continuation
        this.state |= Integer.MIN_VALUE;
        Object objRefresh = step.refresh(this);
        // The suspension marker passes through unchanged; other values are boxed in kotlin.Result.
        return objRefresh == CoroutineSingletons.COROUTINE_SUSPENDED ? objRefresh : new Result(objRefresh);
    }
}
