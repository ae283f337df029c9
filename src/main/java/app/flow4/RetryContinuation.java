package app.flow4;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume point for RetryingRequest.executeFallback. savedValue keeps a value across suspension.
 */
public final class RetryContinuation extends ContinuationImpl {

    public final RetryingRequest step;

    public Object savedValue;

    public RetryContinuation(RetryingRequest step, Continuation completion) {
        super(completion);
        this.step = step;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is set before re-entry and the lower bits of label are kept.
        this.label |= 0x80000000;
        Object r = step.executeFallback(this);
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        } else {
            return new Result(r);
        }
    }

}
