/*
 * Runs once to send InitCustomerScreen to a CustomerDetailsViewModel. invoke builds a fresh
 * instance on each call and uses the CoroutineScope argument only for the cast. It then executes
 * invokeSuspend directly with Unit. The body never suspends, so Unit comes back at once.
 */
package app.ui.screens;

import app.customer.CustomerDetailsViewModel;
import app.customer.InitCustomerScreen;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class ClearStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomerDetailsViewModel store;

    public ClearStateCoroutine(CustomerDetailsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.store = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStateCoroutine(this.store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearStateCoroutine vm = (ClearStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        vm.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, so the event is not sent.
        ResultKt.throwOnFailure(obj);
        // The same INSTANCE object is sent on every run, so the view model receives an identical
        // event each time this coroutine executes.
        this.store.onEvent(InitCustomerScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
