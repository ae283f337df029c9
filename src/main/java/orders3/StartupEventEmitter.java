/*
 * Coroutine body that sends one OnViewAppeared event to the orders view model each time it runs,
 * without suspending. The CoroutineScope passed to invoke is used only for the cast and is dropped
 * by create. Each run therefore gets a fresh instance that shares nothing but the view model.
 */
package orders3;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.orders3.OnViewAppeared;
import app.orders3.OrdersViewModel;

public final class StartupEventEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrdersViewModel viewModel;

    public StartupEventEmitter(OrdersViewModel ordersViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = ordersViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupEventEmitter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupEventEmitter(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A new event object is created on every run, so repeated launches deliver separate events
        // rather than one shared instance.
        this.viewModel.onEvent(new OnViewAppeared());
        return Unit.INSTANCE;
    }
}
