/*
 * Maps customer navigation events to NavController routes. invoke builds a fresh instance holding
 * the event and the shared NavController, then runs invokeSuspend once. That body never suspends
 * and returns Unit. Only NavigateToEditCustomerScreen and NavigateToOrderDetailsScreen lead to
 * navigation. Any other event, or a null one, fails both instanceof checks, so nothing happens.
 */
package app.ui.screens;

import app.customer.CustomerNavigationEvent;
import app.customer.NavigateToEditCustomerScreen;
import app.customer.NavigateToOrderDetailsScreen;

import app.route.CustomerRoute;
import app.route.OrderDetailsRoute;

import app.ui2.NavigationBuilderLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.navigation.NavController;

public final class EventReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;

    public final NavController reporter;

    public EventReporter(NavController navController, Continuation continuation) {
        super(2, continuation);
        this.reporter = navController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EventReporter coroutine = new EventReporter(this.reporter, continuation);
        coroutine.event = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EventReporter coroutine = (EventReporter) create((CustomerNavigationEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed to invokeSuspend is rethrown here, before the event is read.
        ResultKt.throwOnFailure(obj);
        CustomerNavigationEvent customerNavigationEvent = (CustomerNavigationEvent) this.event;
        boolean z = customerNavigationEvent instanceof NavigateToEditCustomerScreen;
        NavController navController = this.reporter;
        if (z) {
            // The edit route is built from the event's customerId. null, for no name, is passed to
            // createRoute as given.
            String route = CustomerRoute.INSTANCE.createRoute(((NavigateToEditCustomerScreen) customerNavigationEvent).customerId, null);
            // NavigationBuilderLambda.instance8 is passed as the builder for this navigation; the
            // order details branch uses instance10 instead.
            navController.navigate(route, NavigationBuilderLambda.instance8);
        } else if (customerNavigationEvent instanceof NavigateToOrderDetailsScreen) {
            // Only the customerId field of the order details event is used to build this route.
            String route = OrderDetailsRoute.INSTANCE.createRoute(((NavigateToOrderDetailsScreen) customerNavigationEvent).customerId);
            navController.navigate(route, NavigationBuilderLambda.instance10);
        }
        return Unit.INSTANCE;
    }
}
