/*
 * A coroutine body that reports the finance screen appearing. It wraps
 * OnViewAppeared("finance_screen") in an OnTimePeriodEvent and hands that to the callback. create
 * makes a fresh instance with the same callback for the new continuation, and invoke runs that
 * instance's body once with Unit. The body never suspends, so it completes in one step.
 */
package app.finance;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.expenses2.OnTimePeriodEvent;
import app.period2.OnViewAppeared;

import kotlin.ResultKt;

public final class FinanceScreenLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 callback;

    public FinanceScreenLauncher(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new FinanceScreenLauncher(callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FinanceScreenLauncher create = (FinanceScreenLauncher) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body finishes synchronously, so its return value is dropped and Unit is always
        // returned.
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result, so no event is sent on failure.
        ResultKt.throwOnFailure(result);
        OnTimePeriodEvent event = new OnTimePeriodEvent(new OnViewAppeared("finance_screen"));
        // A new event object is built on every run, so repeated launches each deliver their own
        // instance to the callback.
        this.callback.invoke(event);
        return Unit.INSTANCE;
    }
}
