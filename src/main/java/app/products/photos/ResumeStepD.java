/*
 * Resume frame for OrderSyncService.saveProducts. It stores the resumed value, sets the sign bit
 * of label, and calls saveProducts again with null and this frame.
 */
package app.products.photos;

import rx.Continuation;
import tx.ContinuationImpl;

public final class ResumeStepD extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderSyncService this$0;

    public ResumeStepD(OrderSyncService orderSyncService, Continuation continuation) {
        super(continuation);
        this.this$0 = orderSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set with OR, so the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveProducts(null, this);
    }
}
