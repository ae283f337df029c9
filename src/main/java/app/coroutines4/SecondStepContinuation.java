/*
 * Continuation for InvoicePhotoSender.loadSecondStep: it saves the resumed value, flags label,
 * re-enters loadSecondStep with null and 0 as its first two arguments plus itself, and wraps a
 * finished value in a Result.
 */
package app.coroutines4;

import nx.Result;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InvoicePhotoSender this$0;

    public SecondStepContinuation(InvoicePhotoSender invoicePhotoSender, Continuation continuation) {
        super(continuation);
        this.this$0 = invoicePhotoSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The lower bits are kept, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        Object loadSecondStep = this.this$0.loadSecondStep(null, 0, this);
        if (loadSecondStep == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadSecondStep;
        }
        return new Result(loadSecondStep);
    }
}
