/*
 * Resume frame for OrderSyncService.syncAll. invokeSuspend stores the resumed value, sets the sign
 * bit of label, and returns whatever syncAll gives back, unwrapped.
 */
package app.products.photos;

import app.dataexport.ExportEntities;
import java.util.Map;
import rx.Continuation;
import tx.ContinuationImpl;

public final class ResumeStepB extends ContinuationImpl {
    /**
     * invokeSuspend does not touch L$0 through L$3. It sets only result and label.
     */
    public Object L$0;
    public Object L$1;
    public ExportEntities L$2;
    public Map L$3;
    public Object result;
    public int label;
    public final OrderSyncService this$0;

    public ResumeStepB(OrderSyncService orderSyncService, Continuation continuation) {
        super(continuation);
        this.this$0 = orderSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncAll(null, this);
    }
}
