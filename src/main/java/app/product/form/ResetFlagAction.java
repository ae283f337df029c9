/*
 * Runs as a coroutine body that reads a Boolean flag. Only when the flag is true does it call the
 * dismisser, and it does so before setting the flag back to false, so later runs do nothing until
 * the flag is set again. invoke builds a fresh copy through create and runs it at once.
 */
package app.product.form;

import ay.o_2;

import l1.g1_2;

import nx.x_2;

import z1.j_2;

/**
 * When the flag is set, triggers the dismisser once and clears the flag.
 */
public final class ResetFlagAction extends tx.h_2 implements o_2 {
    public final j_2 dismisser;
    public final g1_2 flag;

    public ResetFlagAction(j_2 dismisser, g1_2 flag, rx.d_2 continuation) {
        super(2, continuation);
        this.dismisser = dismisser;
        this.flag = flag;
    }

    @Override
    public final rx.d_2 create(Object value, rx.d_2 completion) {
        return new ResetFlagAction(this.dismisser, this.flag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetFlagAction action = (ResetFlagAction) create(scope, (rx.d_2) continuation);
        x_2 unit = x_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        sx.a_2 suspended = sx.a_2.COROUTINE_SUSPENDED;
        rw.g_2.O(value);
        g1_2 flag = this.flag;
        // The value is unboxed, so a null flag value throws NullPointerException.
        if ((Boolean) flag.getValue()) {
            this.dismisser.a();
            flag.setValue(Boolean.FALSE);
        }
        return x_2.a;
    }
}
