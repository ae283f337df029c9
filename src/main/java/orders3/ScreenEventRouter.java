/*
 * Coroutine body that turns each NavigationCommand it receives into a NavController call. invoke
 * builds a fresh instance through create, stores the command in event and then runs it, so
 * separate calls never share an event. FIRST opens the route from ScreenRoutes,
 * NavigateToOrderDetailsScreen opens the details route for its order id, and SECOND opens the
 * product list by its literal route; any other command does nothing. The body never suspends and
 * completes with Unit unless it is resumed with a failure.
 */
package orders3;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationAction;

import app.orders3.NavigateToOrderDetailsScreen;
import app.orders3.NavigationCommand;
import app.orders3.OrdersNavigationTarget;

import app.route.OrderDetailsRoute;
import route.ScreenRoutes;

import androidx.navigation.NavController;

public final class ScreenEventRouter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final NavController router;

    public ScreenEventRouter(NavController navRouter, Continuation continuation) {
        super(2, continuation);
        this.router = navRouter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts expect a NavigationCommand and a Continuation; arguments of other types fail
        // with ClassCastException.
        return ((ScreenEventRouter) create((NavigationCommand) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScreenEventRouter navigationRouteTest = new ScreenEventRouter(this.router, continuation);
        navigationRouteTest.event = obj;
        return navigationRouteTest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure; when called through invoke, the value is
        // Unit.
        ResultKt.throwOnFailure(obj);
        NavigationCommand event2 = (NavigationCommand) this.event;
        // FIRST and SECOND are matched by equality, while details commands are matched by type
        // because each one carries its own orderId.
        if (Intrinsics.areEqual(event2, OrdersNavigationTarget.FIRST)) {
            router.navigate(ScreenRoutes.INSTANCE.route, (Function1) NavigationAction.orderFormInclusiveNavOptions);
        } else if (event2 instanceof NavigateToOrderDetailsScreen) {
            router.navigate(OrderDetailsRoute.INSTANCE.createRoute(((NavigateToOrderDetailsScreen) event2).orderId), (Function1) NavigationAction.orderNavOptions);
        } else if (Intrinsics.areEqual(event2, OrdersNavigationTarget.SECOND)) {
            router.navigate("product_list_screen", (Function1) NavigationAction.productListNavOptions);
        }
        return Unit.INSTANCE;
    }
}
