/*
 * Continuation object for a ProductMovementRepository call. result receives each resumed value,
 * label carries the step plus a resume flag, and source is the repository that gets called again.
 */
package app.product;

import app.util.ResultBoxing;
import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of a ProductMovementRepository call and re-enters
 * fetchWelriZa when resumed.
 */
public final class FetchMovementsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductMovementRepository source;

    public FetchMovementsContinuation(ProductMovementRepository productMovementRepository, Continuation continuation) {
        super(continuation);
        this.source = productMovementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit: a label of 1 becomes 0x80000001, so
        // the step number in the low bits survives.
        this.label |= Integer.MIN_VALUE;
        Object fetchWelriZa = this.source.fetchWelriZa(null, 0, this);
        // Passes null as the first argument and 0 as the numeric one. The suspend marker is
        // returned as-is; other values are boxed through ResultBoxing.
        return fetchWelriZa == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchWelriZa : ResultBoxing.boxResult(fetchWelriZa);
    }
}
