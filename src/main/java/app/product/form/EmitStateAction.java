/*
 * Reads the current ProductFormState held in a Compose State, wraps its model in
 * OnProductModelChanged and sends that to the ProductMovementViewModel stored in the field named
 * event. Each invoke makes a fresh copy through create and runs it straight away.
 */
package app.product.form;

import app.measure.ProductFormState;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;

import kotlin.Unit;

import ui.OnProductModelChanged;
import ui.ProductMovementViewModel;

public final class EmitStateAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductMovementViewModel event;
    /**
     * Read only inside invokeSuspend, so each run sends whatever model the State holds at that
     * moment, not the one present when the action was built.
     */
    public final State source;

    public EmitStateAction(ProductMovementViewModel productMovementViewModel, State source, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.event = productMovementViewModel;
        this.source = source;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new EmitStateAction(this.event, this.source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EmitStateAction action = (EmitStateAction) create(scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // The cast fails with ClassCastException if the State holds anything other than a
        // ProductFormState.
        OnProductModelChanged changed = new OnProductModelChanged(((ProductFormState) this.source.getValue()).model);
        this.event.onEvent(changed);
        return Unit.INSTANCE;
    }
}
