package app.debt.continuation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.payment2.Payment;

import kf.PaymentEntry;

import nx.Result;

import sx.CoroutineSingletons;

import rx.Continuation;

import tx.ContinuationImpl;

// Continuation for PaymentPhotoUploader.insertAndSend; keeps the loop state across suspensions
public final class LoadItemsContinuation extends ContinuationImpl {
    public final PaymentPhotoUploader host;
    public Object result;
    public int label;
    public Payment item;
    public Collection collection;
    public List list;
    public PaymentEntry entry;
    public Iterator iterator;
    public Collection remaining;
    public Object argument;

    public LoadItemsContinuation(PaymentPhotoUploader paymentPhotoUploader, Continuation continuation) {
        super(continuation);
        this.host = paymentPhotoUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes into argument, not result.
        this.argument = obj;
        // Setting the sign bit marks a resume and keeps the lower bits as the saved step.
        this.label |= Integer.MIN_VALUE;
        // The fields above keep the loop's item, iterator and collections across suspensions. The
        // null argument means insertAndSend has to read them from here.
        Object objInsertAndSend = this.host.insertAndSend(null, this);
        return objInsertAndSend == CoroutineSingletons.COROUTINE_SUSPENDED ? objInsertAndSend : new Result(objInsertAndSend);
    }
}
