/*
 * Resumption object for PurchaseSyncer.syncChanges. Its fields hold values that syncChanges keeps
 * across suspension, and invokeSuspend re-enters syncChanges with null arguments and this object.
 */
package app.expense.form;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import customers.Customer;
import app.order2.Order;
import app.order2.OrderStatus;

import qf.ProfileSource;

import rx.Continuation;

import tx.ContinuationImpl;

public final class SaveExpenseContinuation extends ContinuationImpl {
    public UUID accountId;
    public Double amount;
    public Double discount;
    public UUID expenseId;
    public Order form;
    public Object result;
    public final PurchaseSyncer this$0;
    public int stateFlags;
    public List items = null;
    public ArrayList photos = null;
    public ArrayList receipts = null;
    public OrderStatus paymentMethod = null;
    public Customer category = null;
    public String note = null;
    public Boolean recurring = null;
    public Double tax = null;
    public Double tip = null;
    public ProfileSource currency = null;

    public SaveExpenseContinuation(PurchaseSyncer purchaseSyncer, Continuation continuation) {
        super(continuation);
        this.this$0 = purchaseSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption for syncChanges.
        this.stateFlags |= Integer.MIN_VALUE;
        // Unlike the sibling continuations, the return value is passed back as is: no Result
        // wrapping and no suspended check.
        return this.this$0.syncChanges(null, null, null, null, this);
    }
}
