/*
 * Each time it runs, checks which page the PagerState currently shows. On page 1 it sends a new
 * OnViewAppeared to the ProductMovementViewModel held in the field named event, then clears focus
 * through the FocusManager held in navigator. On any other page nothing happens. invoke builds a
 * fresh copy through create and runs it straight away.
 */
package app.product.form;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ui.OnViewAppeared;
import ui.ProductMovementViewModel;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.focus.FocusManager;

public final class NavigateIfActiveAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read at run time, so the page checked is the one shown when the body runs, not when the
     * action was created.
     */
    public final PagerState state;
    public final ProductMovementViewModel event;
    public final FocusManager navigator;

    public NavigateIfActiveAction(PagerState state, ProductMovementViewModel productMovementViewModel, FocusManager navigator, kotlin.coroutines.Continuation continuation) {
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
        // Acts only when the pager's current page is 1 (the movements).
        if (this.state.getCurrentPage() == 1) {
            OnViewAppeared appeared = new OnViewAppeared();
            // The event is sent before the focus is cleared, so the view model gets it first.
            this.event.onEvent(appeared);
            // With force set to false, a focused element that refuses to release focus keeps it.
            this.navigator.clearFocus(false);
        }
        return Unit.INSTANCE;
    }
}
