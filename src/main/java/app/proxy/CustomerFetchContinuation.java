/*
 * Resumption frame for RemoteLookup.search: it stores the resumed value in result, sets the top
 * bit of label, re-enters search with two null arguments and itself, and returns the suspension
 * marker unchanged or wraps any other value in Result.
 */
package app.proxy;

import stdlib.Result;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import jvm.ContinuationImpl;

public final class CustomerFetchContinuation extends ContinuationImpl {

    public final RemoteLookup owner;

    public int label; public Object result;

    public CustomerFetchContinuation(RemoteLookup owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object value = owner.search(null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
        return new Result(value);
    }
}
