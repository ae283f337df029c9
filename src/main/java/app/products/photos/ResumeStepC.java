/*
 * Resume frame for OrderSyncService.saveCustomers. It keeps the resumed value, sets the sign bit
 * of label, and re-enters saveCustomers with null and itself.
 */
package app.products.photos;

import java.util.LinkedHashMap;
import rx.Continuation;
import tx.ContinuationImpl;

public final class ResumeStepC extends ContinuationImpl {
    /**
     * invokeSuspend never writes this map slot.
     */
    public LinkedHashMap L$0;
    public Object result;
    public int label;
    public final OrderSyncService this$0;

    public ResumeStepC(OrderSyncService orderSyncService, Continuation continuation) {
        super(continuation);
        this.this$0 = orderSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveCustomers(null, this);
    }
}
