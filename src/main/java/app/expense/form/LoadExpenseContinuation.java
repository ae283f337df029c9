/*
 * Resumption object for PurchaseSyncer.loadProfile. It stores the resumed result, marks the
 * resumption in stateFlags and calls loadProfile again. A finished value is wrapped in Result,
 * while the suspended marker is passed back untouched.
 */
package app.expense.form;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class LoadExpenseContinuation extends ContinuationImpl {
    public Object result;
    public final PurchaseSyncer this$0;
    public int stateFlags;

    public LoadExpenseContinuation(PurchaseSyncer purchaseSyncer, Continuation continuation) {
        super(continuation);
        this.this$0 = purchaseSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets loadProfile tell this resumption apart from a fresh call.
        this.stateFlags |= Integer.MIN_VALUE;
        Object loadProfile = this.this$0.loadProfile(null, this);
        if (loadProfile == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadProfile;
        }
        return new Result(loadProfile);
    }
}
