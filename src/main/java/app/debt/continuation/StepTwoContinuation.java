/*
 * Carries a suspended uploadChunk call. invokeSuspend records the resumed value in result, sets
 * the sign bit of label, and re-enters uploadChunk with null, 0 and this object.
 */
package app.debt.continuation;

import nx.Result;

import sx.CoroutineSingletons;

import rx.Continuation;

import tx.ContinuationImpl;

// Continuation for PaymentPhotoUploader.uploadChunk
public final class StepTwoContinuation extends ContinuationImpl {
    public final PaymentPhotoUploader host;
    public Object result;
    public int label;

    public StepTwoContinuation(PaymentPhotoUploader paymentPhotoUploader, Continuation continuation) {
        super(continuation);
        this.host = paymentPhotoUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objUploadChunk3 = this.host.uploadChunk(null, 0, this);
        // Like StepOneContinuation, only non-suspended results are wrapped in a Result.
        return objUploadChunk3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objUploadChunk3 : new Result(objUploadChunk3);
    }
}
