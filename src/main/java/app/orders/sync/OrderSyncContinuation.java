/*
 * Continuation object used when FormComposables.createProductWithPhoto resumes. invokeSuspend
 * records the resumed value, sets the label's top bit and calls that method again with null
 * arguments and itself.
 */
package app.orders.sync;

import java.util.UUID;

import app.orders4.ProductForPeriod;
import app.ui9.FormComposables;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderSyncContinuation extends ContinuationImpl {
    public ProductForPeriod scope;
    public UUID orderId;
    public String content;
    public double taxRate;
    public double unitPrice;
    public double totalAmount;
    public Object result;
    public int label;

    @Override
    public Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        // The result goes back unchanged, suspension marker included, with no boxing step.
        return FormComposables.createProductWithPhoto(null, null, this);
    }

    public OrderSyncContinuation(Continuation completion) {
        super(completion);
    }
}
