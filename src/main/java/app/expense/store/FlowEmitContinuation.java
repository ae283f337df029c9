/*
 * Resumption object for MappingCollector.emit. It records the resumed value, marks the resumption
 * in stateFlags and re-enters emit with a null value, returning whatever emit returns without
 * wrapping.
 */
package app.expense.store;

import app.data.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public final MappingCollector this$0;
    public int stateFlags;

    public FlowEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
