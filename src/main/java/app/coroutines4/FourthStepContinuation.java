/*
 * Continuation for InvoicePhotoSender.sendInvoicePhotos: invokeSuspend stores the resumed value,
 * sets the top bit of label, and re-enters sendInvoicePhotos with a null first argument and
 * itself, returning its result as is.
 */
package app.coroutines4;

import java.util.Iterator;

import rx.Continuation;
import tx.ContinuationImpl;

public final class FourthStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Nothing in this class reads or writes L$0, L$1 or L$2.
     */
    public InvoicePhotoSender L$0;
    public Iterator L$1;
    public Object L$2;
    public final InvoicePhotoSender this$0;

    public FourthStepContinuation(InvoicePhotoSender invoicePhotoSender, Continuation continuation) {
        super(continuation);
        this.this$0 = invoicePhotoSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendInvoicePhotos(null, this);
    }
}
