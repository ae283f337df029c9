/*
 * Wraps one view-model call as a two-argument suspend lambda that ignores its arguments. invoke
 * makes a fresh copy through create, bound to the same view model, and runs its body straight away
 * with Unit as the resume value.
 */
package app.navigation3;

import app.customer.viewmodel.SimpleCustomerEvent;
import app.customer.viewmodel.CustomerViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Sends one START event to the view model per run. It has no suspension point, so each run
 * completes on its first resume.
 */
public final class ScreenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomerViewModel repository;

    public ScreenEffect(CustomerViewModel customerViewModel, Continuation continuation) {
        super(2, continuation);
        this.repository = customerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, because each copy needs only the view model.
        return new ScreenEffect(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScreenEffect) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so START is not sent in that case.
        ResultKt.throwOnFailure(obj);
        this.repository.onEvent(SimpleCustomerEvent.START);


        return Unit.INSTANCE;
    }
}
