/*
 * Carries a suspended processPhotos call, keeping the current element, the iterator and an
 * uploader reference between resumptions. invokeSuspend stores the resumed value in result, sets
 * the sign bit of label and re-enters processPhotos with a null first argument and this object.
 */
package app.debt.continuation;

import java.util.Iterator;

import rx.Continuation;

import tx.ContinuationImpl;

// Continuation for PaymentPhotoUploader.processPhotos; keeps the iterator state across suspensions
public final class IteratorContinuation extends ContinuationImpl {
    public final PaymentPhotoUploader host;
    public Object result;
    public int label;
    public Object current;
    public Iterator iterator;
    public PaymentPhotoUploader owner;

    public IteratorContinuation(PaymentPhotoUploader paymentPhotoUploader, Continuation continuation) {
        super(continuation);
        this.host = paymentPhotoUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The return value of processPhotos is passed back unchanged, with no Result wrapping.
        return this.host.processPhotos(null, this);
    }
}
