/*
 * Holds the suspended state for RetryingRequest.executeFallback: invokeSuspend stores the incoming
 * result, sets the top bit of label and calls executeFallback with this object. A returned
 * a_2.COROUTINE_SUSPENDED goes up unchanged; any other value is wrapped in a new k_2.
 */
package app.flow4;

import nx.k_2;

import rx.d_2;

import sx.a_2;

import tx.c_2;

public final class RetryContinuation extends c_2 {

    public final RetryingRequest step;

    public Object savedValue;

    public RetryContinuation(RetryingRequest step, d_2 completion) {
        super(completion);
        this.step = step;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object r = step.executeFallback(this);
        if (r == a_2.COROUTINE_SUSPENDED) {
            return r;
        } else {
            return new k_2(r);
        }
    }

}
