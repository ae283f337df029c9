/*
 * Re-enters AccountRepositoryImpl.loadPage with this object, null and 0 as its other arguments,
 * after saving the delivered result; a_2.COROUTINE_SUSPENDED is returned as is, and any other
 * value is wrapped in k_2.
 */
package app.account3;

import nx.k_2;

import rx.d_2;

import sx.a_2;

import tx.c_2;

public final class StepCContinuation extends c_2 {
    public int label;
    public Object result;

    public final AccountRepositoryImpl owner;

    public StepCContinuation(AccountRepositoryImpl owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit makes label negative while its lower bits keep their value.
        this.label |= Integer.MIN_VALUE;
        Object res = owner.loadPage(null, 0, this);
        if (res == a_2.COROUTINE_SUSPENDED) return res;
        return new k_2(res);
    }
}
