/*
 * Carries a suspended prepareUpload call. invokeSuspend stores the resumed value in result, sets
 * the sign bit of label without touching its lower bits, and calls prepareUpload again with this
 * object.
 */
package app.debt.continuation;

import nx.Result;

import sx.CoroutineSingletons;

import rx.Continuation;

import tx.ContinuationImpl;

// Continuation for PaymentPhotoUploader.prepareUpload
public final class StepOneContinuation extends ContinuationImpl {
    public final PaymentPhotoUploader host;
    public Object result;
    public int label;

    public StepOneContinuation(PaymentPhotoUploader paymentPhotoUploader, Continuation continuation) {
        super(continuation);
        this.host = paymentPhotoUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objPrepareUploadOrFallback012 = this.host.prepareUpload(this);
        // COROUTINE_SUSPENDED is returned unwrapped so the caller still sees the suspension. Any
        // other value, including null, is wrapped in a new Result.
        return objPrepareUploadOrFallback012 == CoroutineSingletons.COROUTINE_SUSPENDED ? objPrepareUploadOrFallback012 : new Result(objPrepareUploadOrFallback012);
    }
}
