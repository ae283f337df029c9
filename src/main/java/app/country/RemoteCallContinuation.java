/*
 * Resumption frame for EntrySearchRepository.searchByName: it stores the resumed value in result,
 * sets the top bit of label, re-enters searchByName with itself, and returns the suspension marker
 * unchanged or wraps any other value in Result.
 */
package app.country;

import stdlib.Result;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import jvm.ContinuationImpl;

public final class RemoteCallContinuation extends ContinuationImpl {

    public final EntrySearchRepository owner;

    public int label; public Object result;

    public RemoteCallContinuation(EntrySearchRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object value = owner.searchByName(null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
        return new Result(value);
    }
}
