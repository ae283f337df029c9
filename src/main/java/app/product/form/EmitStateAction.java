package app.product.form;

import app.measure.ProductFormState;

import ay.o_2;

import l1.k3_2;

import nx.x_2;

import ui.OnProductModelChanged;
import ui.ProductMovementViewModel;

/**
 * Forwards the current form model from the source to the view model as a changed event.
 */
public final class EmitStateAction extends tx.h_2 implements o_2 {
    public final ProductMovementViewModel event;
    public final k3_2 source;

    public EmitStateAction(ProductMovementViewModel productMovementViewModel, k3_2 source, rx.d_2 continuation) {
        super(2, continuation);
        this.event = productMovementViewModel;
        this.source = source;
    }

    @Override
    public final rx.d_2 create(Object value, rx.d_2 completion) {
        return new EmitStateAction(this.event, this.source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EmitStateAction action = (EmitStateAction) create(scope, (rx.d_2) continuation);
        x_2 unit = x_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        sx.a_2 suspended = sx.a_2.COROUTINE_SUSPENDED;
        rw.g_2.O(value);
        // Reads the source at run time, so each run sends the latest model; the cast fails if the
        // source holds another type.
        OnProductModelChanged changed = new OnProductModelChanged(((ProductFormState) this.source.getValue()).model);
        this.event.onEvent(changed);
        return x_2.a;
    }
}
