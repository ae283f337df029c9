/*
 * Continuation object for the suspending saveExpenses call. It holds the owning repository, the
 * last resumed value and a step label, and when the coroutine resumes it calls saveExpenses again
 * with itself.
 */
package app.expenses;

import app.util.ResultBoxing;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExpenseSaveContinuation extends ContinuationImpl {
    public final ExpenseRepository owner;
    public Object result;
    public int label;

    public ExpenseSaveContinuation(ExpenseRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the other argument and this object as the continuation; only a
        // non-suspended result is boxed.
        Object result = this.owner.saveExpenses(null, this);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : ResultBoxing.boxResult(result);
    }
}
