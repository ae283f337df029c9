/*
 * Carries resume state for MappingCollector.emit; when resumed it calls emit again with null and
 * itself as the continuation, and returns whatever emit returns.
 */
package app.session.data;

import app.data.MappingCollector;

import rx.Continuation;

import tx.ContinuationImpl;

public final class OrderCollectorContinuation
extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public OrderCollectorContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit and keeps the lower bits: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
