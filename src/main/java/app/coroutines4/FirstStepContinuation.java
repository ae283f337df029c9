/*
 * Continuation for InvoicePhotoSender.loadFirstStep: it stores the resumed value, sets the top bit
 * of label, re-enters loadFirstStep with itself, and wraps any finished value in a Result.
 */
package app.coroutines4;

import nx.Result;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InvoicePhotoSender this$0;

    public FirstStepContinuation(InvoicePhotoSender invoicePhotoSender, Continuation continuation) {
        super(continuation);
        this.this$0 = invoicePhotoSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadFirstStep = this.this$0.loadFirstStep(this);
        // The suspended marker is returned unwrapped so the caller can tell suspension from a
        // finished value, which alone gets wrapped.
        if (loadFirstStep == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadFirstStep;
        }
        return new Result(loadFirstStep);
    }
}
