/*
 * Resume frame for MappingCollector.emit. It stores the resumed value, sets the sign bit of label,
 * and re-enters emit with a null value and itself as continuation.
 */
package app.customer.updates;

import app.data.MappingCollector;
import rx.Continuation;
import tx.ContinuationImpl;

public final class ReminderStepP extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector this$0;

    public ReminderStepP(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit's return value is passed back directly, with no Result wrapping, unlike the
        // SyncRepository frames.
        return this.this$0.emit(null, this);
    }
}
