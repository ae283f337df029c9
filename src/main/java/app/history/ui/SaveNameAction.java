/*
 * Turns the captured name and customer id string into an OnViewAppeared event and passes it to the
 * LoginViewModel's handleEvent each time the coroutine body runs. invoke builds a fresh copy
 * through create with the same three captured values and runs that copy's body at once, so one
 * instance can be invoked many times.
 */
package app.history.ui;

import app.login2.LoginViewModel;
import app.login2.OnViewAppeared;


import kotlin.jvm.functions.Function2;

import java.util.UUID;

import kotlin.Unit;

public final class SaveNameAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel store;
    public final String name;
    public final String customerId;

    public SaveNameAction(LoginViewModel store, String name, String customerId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.name = name;
        this.customerId = customerId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SaveNameAction(this.store, this.name, this.customerId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is passed on, but create ignores it; only the captured fields matter.
        SaveNameAction action = (SaveNameAction) create(scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        String customerId = this.customerId;
        // an empty id is treated as no id
        if (customerId == null || customerId.length() == 0) {
            customerId = null;
        }
        // UUID.fromString throws IllegalArgumentException for text that is not a UUID, so a value
        // like "abc" fails here, while null or "" give a null id.
        UUID parsedId = customerId != null ? UUID.fromString(customerId) : null;
        OnViewAppeared event = new OnViewAppeared(this.name, parsedId);
        this.store.handleEvent(event);
        return Unit.INSTANCE;
    }
}
