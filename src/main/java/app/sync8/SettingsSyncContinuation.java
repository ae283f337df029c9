/*
 * Continuation frame for a suspended SharedUtils.saveInvoiceWithPhoto call, with slots for an
 * order, a customer and amounts: invokeSuspend saves the resumed value, flags state, and calls
 * saveInvoiceWithPhoto again with three null arguments and this frame, returning its value
 * unwrapped.
 */
package app.sync8;

import app.orders4.OrderEntity;
import app.util.SharedUtils;

import customers.Customer;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsSyncContinuation extends ContinuationImpl {
    public OrderEntity order;
    public Customer customer;
    public UUID id;
    public Integer number;
    public String name;
    public double price;
    public double quantity;
    public double total;
    public boolean flag;
    public Object result;
    /**
     * invokeSuspend sets only the sign bit here; lower bits keep their value.
     */
    public int state;

    protected SettingsSyncContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resuming this continuation
        this.state |= Integer.MIN_VALUE;
        return SharedUtils.saveInvoiceWithPhoto(null, null, null, this);
    }
}
