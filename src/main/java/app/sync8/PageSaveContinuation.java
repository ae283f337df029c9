/*
 * Continuation frame for a suspended UiHelpers.toProductAsync call: invokeSuspend saves the
 * resumed value, flags state, and calls toProductAsync again with null arguments and this frame,
 * returning its value unwrapped, suspension marker included.
 */
package app.sync8;

import app.orders4.OrderProductView;
import app.ui9.UiHelpers;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageSaveContinuation extends ContinuationImpl {
    public OrderProductView productView;
    public UUID id;
    public String name;
    public Double price;
    public double quantity;
    public double amount;
    public long timestamp;
    public Object result;
    /**
     * invokeSuspend sets only the sign bit here; lower bits keep their value.
     */
    public int state;

    protected PageSaveContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resuming this continuation
        this.state |= Integer.MIN_VALUE;
        return UiHelpers.toProductAsync(null, null, this);
    }
}
