package app.product.form;

import ay.o_2;

import nx.x_2;

import ui.OnViewAppeared;
import ui.ProductMovementViewModel;

import z0.f0_2;

import z1.d_2;

public final class NavigateIfActiveAction extends tx.h_2 implements o_2 {
    public final f0_2 state;
    public final ProductMovementViewModel event;
    public final d_2 navigator;

    public NavigateIfActiveAction(f0_2 state, ProductMovementViewModel productMovementViewModel, d_2 navigator, rx.d_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.event = productMovementViewModel;
        this.navigator = navigator;
    }

    @Override
    public final rx.d_2 create(Object value, rx.d_2 completion) {
        return new NavigateIfActiveAction(this.state, this.event, this.navigator, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        NavigateIfActiveAction action = (NavigateIfActiveAction) create(scope, (rx.d_2) continuation);
        x_2 unit = x_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        sx.a_2 suspended = sx.a_2.COROUTINE_SUSPENDED;
        rw.g_2.O(value);
        // Acts only when the state value is 1; the value is read as a Number and compared by its
        // int value.
        if (((Number) this.state.p.getValue()).intValue() == 1) {
            OnViewAppeared appeared = new OnViewAppeared();
            // The event is sent before d_2.a is called, so the view model gets it first.
            this.event.onEvent(appeared);
            d_2.a(this.navigator);
        }
        return x_2.a;
    }
}
