/*
 * Continuation for InvoicePhotoSender.loadFifthStep: it records the resumed value, flags label,
 * and re-enters loadFifthStep with a null first argument and itself, passing back that call's
 * return unchanged.
 */
package app.coroutines4;

import java.util.List;

import rx.Continuation;
import tx.ContinuationImpl;

public final class FifthStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public List L$1;
    public final InvoicePhotoSender this$0;

    public FifthStepContinuation(InvoicePhotoSender invoicePhotoSender, Continuation continuation) {
        super(continuation);
        this.this$0 = invoicePhotoSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the lower bits, so label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadFifthStep(null, this);
    }
}
