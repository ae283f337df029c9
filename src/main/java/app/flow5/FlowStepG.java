/*
 * Continuation frame for a suspended BillingService.assignProducts call: invokeSuspend saves the
 * resumed value in result, flags state, and calls assignProducts again with three null arguments
 * and this frame.
 */
package app.flow5;

import categories.Category;

import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowStepG extends ContinuationImpl {
    /**
     * data, category, items and iterator are public slots that invokeSuspend itself never reads or
     * writes.
     */
    public Object data;
    public Category category;
    public List items;
    public Iterator iterator;
    public Object result;
    /**
     * invokeSuspend sets only the sign bit here; the lower bits keep their value.
     */
    public int state;
    public final BillingService step;

    public FlowStepG(BillingService billingService, Continuation continuation) {
        super(continuation);
        this.step = billingService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resuming this continuation
        this.state |= Integer.MIN_VALUE;
        Object objAssignProducts = step.assignProducts(null, null, null, this);
        // The suspension marker passes through unchanged; other values are boxed in kotlin.Result.
        return objAssignProducts == CoroutineSingletons.COROUTINE_SUSPENDED ? objAssignProducts : new Result(objAssignProducts);
    }
}
