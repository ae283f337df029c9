package app.product.form;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ui.OnViewAppeared;
import ui.ProductMovementViewModel;

import z0.f0_2;

import z1.d_2;

public final class NavigateIfActiveAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final f0_2 state;
    public final ProductMovementViewModel event;
    public final d_2 navigator;

    public NavigateIfActiveAction(f0_2 state, ProductMovementViewModel productMovementViewModel, d_2 navigator, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.event = productMovementViewModel;
        this.navigator = navigator;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new NavigateIfActiveAction(this.state, this.event, this.navigator, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        NavigateIfActiveAction action = (NavigateIfActiveAction) create(scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // Acts only when the state value is 1; the value is read as a Number and compared by its
        // int value.
        if (((Number) this.state.p.getValue()).intValue() == 1) {
            OnViewAppeared appeared = new OnViewAppeared();
            // The event is sent before d_2.a is called, so the view model gets it first.
            this.event.onEvent(appeared);
            d_2.a(this.navigator);
        }
        return Unit.INSTANCE;
    }
}
