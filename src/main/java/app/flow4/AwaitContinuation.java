package app.flow4;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume point for RetryingRequest.execute. It keeps the step, plus a pendingStep slot that lasts
 * across suspension.
 */
public final class AwaitContinuation extends ContinuationImpl {

    public final RetryingRequest step;

    public RetryingRequest pendingStep;

    public AwaitContinuation(RetryingRequest step, Continuation completion) {
        super(completion);
        this.step = step;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 of label before re-entering execute and leaves the lower bits unchanged.
        this.label |= 0x80000000;
        Object r = step.execute(this);
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        } else {
            return new Result(r);
        }
    }

}
