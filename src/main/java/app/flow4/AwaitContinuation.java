/*
 * Holds the suspended state for RetryingRequest.execute: invokeSuspend stores the incoming result,
 * sets the top bit of label and calls step.execute with this object. A returned
 * a_2.COROUTINE_SUSPENDED goes up as is; any other value is wrapped in a new k_2.
 */
package app.flow4;

import nx.k_2;

import rx.d_2;

import sx.a_2;

import tx.c_2;

public final class AwaitContinuation extends c_2 {

    public final RetryingRequest step;

    public RetryingRequest pendingStep;

    public AwaitContinuation(RetryingRequest step, d_2 completion) {
        super(completion);
        this.step = step;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object r = step.execute(this);
        if (r == a_2.COROUTINE_SUSPENDED) {
            return r;
        } else {
            return new k_2(r);
        }
    }

}
