/*
 * Keeps the locals of PaymentPhotoFlowCollector.emit alive across suspensions, among them the
 * current payment, customer and payment ids, rate, a running total, collections and an iterator.
 * emit can then resume in the middle of its loop. On resume it saves the result, sets the sign bit
 * of label and re-enters emit with itself.
 */
package app.data2;

import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;

import app.orders4.CustomerPayment;

import app.time.Timestamp;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("ALL")
public final class PaymentFlowContinuation extends ContinuationImpl {
    public double total;
    public int label;
    public Object result;
    public UUID customerId;
    public CustomerPayment payment;
    public Double rate;
    public Collection collected;
    public UUID paymentId;
    public PaymentPhotoFlowCollector flow;
    public Timestamp amount;
    public a10.h_2 collectorState;
    public Collection items;
    public Iterator iterator;
    public final PaymentPhotoFlowCollector repository;

    public PaymentFlowContinuation(PaymentPhotoFlowCollector repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
