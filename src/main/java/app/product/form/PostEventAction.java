package app.product.form;

import app.measure.MeasureUnit;

import app.product2.MainViewModel;
import app.product2.OnProductViewAppeared;

import ay.o_2;

import nx.x_2;

/**
 * Each run reports the product view appearing to the view model, with the measure unit and the
 * sku.
 */
public final class PostEventAction extends tx.h_2 implements o_2 {
    public final MainViewModel repository;
    public final MeasureUnit payload;
    public final String sku;

    public PostEventAction(MainViewModel repository, MeasureUnit measureUnit, String sku, rx.d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.payload = measureUnit;
        this.sku = sku;
    }

    @Override
    public final rx.d_2 create(Object value, rx.d_2 completion) {
        // Each run gets a fresh copy with the same view model, unit and sku; the scope value is
        // not used.
        return new PostEventAction(this.repository, this.payload, this.sku, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PostEventAction action = (PostEventAction) create(scope, (rx.d_2) continuation);
        x_2 unit = x_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        sx.a_2 suspended = sx.a_2.COROUTINE_SUSPENDED;
        rw.g_2.O(value);
        OnProductViewAppeared event = new OnProductViewAppeared(this.payload, this.sku);
        this.repository.onEvent(event);
        return x_2.a;
    }
}
