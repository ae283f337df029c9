/*
 * Resume frame for OrderSyncService.savePayments. It records the resumed value, sets the sign bit
 * of label, and calls savePayments with three nulls and this continuation.
 */
package app.products.photos;

import java.util.List;
import rx.Continuation;
import tx.ContinuationImpl;

public final class ResumeStepF extends ContinuationImpl {
    /**
     * invokeSuspend does not set this slot or L$1. It sets only result and label.
     */
    public OrderSyncService L$0;
    public List L$1;
    public Object result;
    public int label;
    public final OrderSyncService this$0;

    public ResumeStepF(OrderSyncService orderSyncService, Continuation continuation) {
        super(continuation);
        this.this$0 = orderSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.savePayments(null, null, null, this);
    }
}
