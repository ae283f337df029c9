/*
 * Continuation for InvoicePhotoSender.loadThirdStep: invokeSuspend saves the resumed value, sets
 * the top bit of label, re-enters loadThirdStep with a null first argument and itself, and wraps a
 * finished value in a Result while returning the suspended marker unwrapped.
 */
package app.coroutines4;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import invoice.InvoicePhoto;
import nx.Result;
import order.model.OrderDto;
import order.model.OrderWithOrderProducts;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.ContinuationImpl;

public final class ThirdStepContinuation extends ContinuationImpl {
    /**
     * The eight L$ fields, typed as lists, collections, an iterator, order models and an invoice
     * photo, are never read or written inside this class.
     */
    public Object L$0;
    public List L$1;
    public Collection L$2;
    public Iterator L$3;
    public OrderWithOrderProducts L$4;
    public OrderDto L$5;
    public InvoicePhoto L$6;
    public Collection L$7;

    public Object result;
    public int label;
    public final InvoicePhotoSender this$0;

    public ThirdStepContinuation(InvoicePhotoSender invoicePhotoSender, Continuation continuation) {
        super(continuation);
        this.this$0 = invoicePhotoSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadThirdStep = this.this$0.loadThirdStep(null, this);
        if (loadThirdStep == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadThirdStep;
        }
        return new Result(loadThirdStep);
    }
}
