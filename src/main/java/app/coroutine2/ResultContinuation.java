/*
 * Resumption frame for Fetcher.fetch: it keeps the value the coroutine was resumed with in result,
 * and invokeSuspend hands itself back to fetch so the call can go on from its saved label.
 */
package app.coroutine2;

import app.util.ResultBoxing;
import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Fetcher owner;

    public ResultContinuation(Fetcher auth, Continuation continuation) {
        super(continuation);
        this.owner = auth;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, the set sign bit marks this object as a resumption
        // rather than a fresh caller frame.
        this.label |= Integer.MIN_VALUE;
        Object fetch = this.owner.fetch(this);
        return fetch == CoroutineSingletons.COROUTINE_SUSPENDED ? fetch : ResultBoxing.boxResult(fetch);
    }
}
