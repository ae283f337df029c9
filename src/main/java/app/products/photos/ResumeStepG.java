/*
 * Resume frame for OrderSyncService.saveDeliveries. It stores the resumed value, sets the sign bit
 * of label, and returns saveDeliveries' result directly.
 */
package app.products.photos;

import java.util.LinkedHashMap;
import java.util.List;
import rx.Continuation;
import tx.ContinuationImpl;

public final class ResumeStepG extends ContinuationImpl {
    /**
     * invokeSuspend leaves L$0, L$1 and L$2 untouched. It writes only result and label.
     */
    public Object L$0;
    public List L$1;
    public LinkedHashMap L$2;
    public Object result;
    public int label;
    public final OrderSyncService this$0;

    public ResumeStepG(OrderSyncService orderSyncService, Continuation continuation) {
        super(continuation);
        this.this$0 = orderSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveDeliveries(null, this);
    }
}
