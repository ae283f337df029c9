/*
 * Holds the resume state for MappingCollector.emit: the owning collector, a label and the value
 * the coroutine was last resumed with.
 */
package app.coroutine.dispatch;

import app.data.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public FlowCollectContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever emit returns, including the suspend marker, without wrapping it in a
        // Result.
        return this.collector.emit(null, this);
    }
}
