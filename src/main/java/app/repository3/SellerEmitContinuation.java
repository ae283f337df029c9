/*
 * Resumes MappingCollector.emit after a suspension, holding the collector the continuation was
 * created for.
 */
package app.repository3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.MappingCollector;

public final class SellerEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector emitter;

    public SellerEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.emitter = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        // emit receives a null value and this continuation. Its return value is passed back
        // without Result wrapping.
        return this.emitter.emit(null, this);
    }
}
