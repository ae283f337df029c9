/*
 * Continuation frame for a suspended UiHelpers.convertProducts call; besides per-product values it
 * has slots for a source map, an iterator over it and a result map. invokeSuspend saves the
 * resumed value, flags state, and calls convertProducts again with null arguments and this frame,
 * returning its value as is, suspension marker included.
 */
package app.sync8;

import app.flow6.ImageFileStore;
import app.order2.OrderProduct;
import app.orders4.OrderProductView;
import app.ui9.UiHelpers;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public ImageFileStore imageFileStore;
    public Map sourceMap;
    public Iterator iterator;
    public Map resultMap;
    public OrderProductView productView;
    public Double price;
    public String name;
    public UUID id;
    public OrderProduct product;
    public double quantity;
    public double amount;
    public long timestamp;
    public Object result;
    /**
     * invokeSuspend sets only the sign bit here; the lower bits keep their value.
     */
    public int state;

    protected PageLoadContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resuming this continuation
        this.state |= Integer.MIN_VALUE;
        return UiHelpers.convertProducts(null, null, this);
    }
}
