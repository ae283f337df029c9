/*
 * Suspension frame that keeps label, result and saved locals (a token, a Product, an amount, a
 * UUID, a timestamp and two coordinates). On resumption it re-enters
 * UiHelpers2.uploadProductPhotoDetail with itself and returns that result unwrapped.
 */
package orders;

import java.util.UUID;

import app.orders4.Product;

import app.ui9.UiHelpers2;

import jvm.ContinuationImpl;

public final class OrderSyncContinuation extends ContinuationImpl {

    public int label; public Object result;

    public String token; public Product session; public Double amount;

    public UUID requestId;

    public long timestamp;

    public double longitude, latitude;

    protected OrderSyncContinuation() { super(null); }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UiHelpers2.uploadProductPhotoDetail(null, null, this);
    }
}
