/*
 * Suspension frame for ExpensesViewModel.refreshState. It keeps the owning view model, a holder
 * slot and the state-machine label, and on resumption records the incoming result and re-enters
 * refreshState with itself.
 */
package app.expenses2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshStateContinuation extends ContinuationImpl {
    public ExpensesViewModel holder;
    public final ExpensesViewModel owner;
    public Object result;
    public int label;

    public RefreshStateContinuation(ExpensesViewModel $owner, Continuation completion) {
        super(completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Returns whatever refreshState yields, suspension marker included, without wrapping it.
        return ExpensesViewModel.refreshState(this.owner, this);
    }
}
