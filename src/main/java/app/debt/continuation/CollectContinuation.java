/*
 * Carries a suspended processPhotos call between resumptions. invokeSuspend stores the value it
 * resumes with in input rather than result, then calls processPhotos again with a null first
 * argument and this object, returning whatever that call returns.
 */
package app.debt.continuation;

import java.util.List;

import rx.Continuation;

import tx.ContinuationImpl;

// Continuation for PaymentPhotoUploader.processPhotos
public final class CollectContinuation extends ContinuationImpl {
    public final PaymentPhotoUploader host;
    public Object result;
    public int label;
    public List items;
    public Object input;

    public CollectContinuation(PaymentPhotoUploader paymentPhotoUploader, Continuation continuation) {
        super(continuation);
        this.host = paymentPhotoUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, so label 2 becomes -2147483646 while its
        // lower bits still read 2.
        this.label |= Integer.MIN_VALUE;
        return this.host.processPhotos(null, this);
    }
}
