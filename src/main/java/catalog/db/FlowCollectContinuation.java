/*
 * Resumes a suspended emit on a MapCollector by re-entering it with a null value and this object.
 * It returns emit's outcome directly, including the suspended marker, without wrapping it in a
 * Result.
 */
package catalog.db;

import flow.MapCollector;
import rx.Continuation;
import tx.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MapCollector collector;

    public FlowCollectContinuation(MapCollector mapCollector, Continuation continuation) {
        super(continuation);
        this.collector = mapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set before emit sees this object again.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
