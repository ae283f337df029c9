/*
 * Coroutine body that sends the initialize event to the held OrderDetailsViewModel and then
 * finishes. create builds a fresh copy bound to the same view model. invoke runs that copy's
 * invokeSuspend with Unit and returns Unit. invokeSuspend first rethrows any failure carried in
 * its argument, and only then sends the event.
 */
package app.navigation;

import app.orderdetails.ui.OrderDetailsEvent;
import app.orderdetails.ui.OrderDetailsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SellersEffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrderDetailsViewModel store;

    public SellersEffectLambda(OrderDetailsViewModel orderDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.store = orderDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SellersEffectLambda(this.store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SellersEffectLambda lambda = (SellersEffectLambda) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is read but never returned, so the body always completes in a
        // single step without suspending.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.store.onEvent(OrderDetailsEvent.initialize);
        return Unit.INSTANCE;
    }
}
