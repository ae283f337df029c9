/*
 * Continuation frame for a suspended BillingService.lookupToken call: invokeSuspend saves the
 * resumed value in result, flags state, and calls lookupToken again with a null argument and this
 * frame.
 */
package app.flow5;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowStepE extends ContinuationImpl {
    public Object result;
    /**
     * invokeSuspend sets only the sign bit here; the lower bits keep their value.
     */
    public int state;
    public final BillingService step;

    public FlowStepE(BillingService billingService, Continuation continuation) {
        super(continuation);
        this.step = billingService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resuming this continuation
        this.state |= Integer.MIN_VALUE;
        Object objLookupToken = step.lookupToken(null, this);
        // The suspension marker passes through unchanged; other values are boxed in kotlin.Result.
        return objLookupToken == CoroutineSingletons.COROUTINE_SUSPENDED ? objLookupToken : new Result(objLookupToken);
    }
}
