/*
 * Continuation object for the suspending fetchExpenses call. It holds the owning repository, the
 * last resumed value and a step label, and when the coroutine resumes it calls fetchExpenses again
 * with itself.
 */
package app.expenses;

import app.util.ResultBoxing;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExpenseFetchContinuation extends ContinuationImpl {
    public final ExpenseRepository owner;
    public Object result;
    public int label;

    public ExpenseFetchContinuation(ExpenseRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        // Passes null and 0 for the other arguments, and this object as the continuation.
        Object result = this.owner.fetchExpenses(null, 0, this);
        // A suspension marker goes back unchanged; any other value is wrapped by
        // ResultBoxing.boxResult.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : ResultBoxing.boxResult(result);
    }
}
