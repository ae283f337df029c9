/*
 * Resumption frame for RemoteLookup.lookup: it stores the resumed value in result, sets the top
 * bit of label, re-enters lookup with a null argument and itself, and returns the suspension
 * marker unchanged or wraps any other value in Result.
 */
package app.proxy;

import stdlib.Result;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import jvm.ContinuationImpl;

public final class OrderFetchContinuation extends ContinuationImpl {

    public final RemoteLookup owner;

    public int label; public Object result;

    public OrderFetchContinuation(RemoteLookup owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object value = owner.lookup(null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
        return new Result(value);
    }
}
