/*
 * Resume frame for OrderSyncService.uploadInvoicePhotos. It keeps the resumed value, sets the sign
 * bit of label, and re-enters the upload with null and itself.
 */
package app.products.photos;

import java.util.Iterator;
import rx.Continuation;
import tx.ContinuationImpl;

public final class ResumeStepH extends ContinuationImpl {
    public OrderSyncService L$0;
    /**
     * invokeSuspend never sets this iterator slot or L$2.
     */
    public Iterator L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final OrderSyncService this$0;

    public ResumeStepH(OrderSyncService orderSyncService, Continuation continuation) {
        super(continuation);
        this.this$0 = orderSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadInvoicePhotos(null, this);
    }
}
