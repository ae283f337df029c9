/*
 * Continuation object that re-enters MappingCollector.emit when the coroutine resumes, keeping the
 * resumed value in result and the call state in state.
 */
package app.order;

import app.data.MappingCollector;

public final class StockEmitContinuation extends tx.c_2 {
    public Object result;
    public int state;
    public final MappingCollector collector;

    public StockEmitContinuation(MappingCollector collector, rx.d_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // mark the call as resumed from this continuation
        this.state |= Integer.MIN_VALUE;
        // Whatever emit returns, the suspension marker included, is handed straight back with no
        // wrapping.
        Object object2 = this.collector.emit(null, this);
        Object object = object2;
        return object;
    }
}
