/*
 * Holds the resume state for a suspended MappingCollector.emit call: on resume it stores the
 * result, sets the sign bit of label and calls emit again with itself, so emit can tell a resume
 * from a fresh call.
 */
package app.data2;

import app.data.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("ALL")
public final class FlowEmitContinuation extends ContinuationImpl {
    public final MappingCollector flow;
    public int label;
    public Object result;

    public FlowEmitContinuation(MappingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
