package orders3;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationAction;

import app.orders3.NavigateToOrderDetailsScreen;
import orders.OrdersNavigationEvent;
import app.orders3.OrdersNavigationTarget;

import route.OrderRoutes;
import route.ScreenRoutes;

import router.NavRouter;

/**
 * Maps each navigation event to one router call. Events matching none of the branches are ignored.
 */
public final class ScreenEventRouter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final NavRouter router;

    public ScreenEventRouter(NavRouter navRouter, Continuation continuation) {
        super(2, continuation);
        this.router = navRouter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenEventRouter) create((OrdersNavigationEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScreenEventRouter navigationRouteTest = new ScreenEventRouter(this.router, continuation);
        // The event is stored on the fresh instance because invoke builds a new one per emission,
        // and invokeSuspend reads it from there.
        navigationRouteTest.event = obj;
        return navigationRouteTest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        OrdersNavigationEvent event2 = (OrdersNavigationEvent) this.event;
        // FIRST and SECOND match by equality. Order details match by type and carry the orderId
        // into the route.
        if (Intrinsics.areEqual(event2, OrdersNavigationTarget.FIRST)) {
            router.navigate(NavigationAction.SCREEN, ScreenRoutes.INSTANCE.route);
        } else if (event2 instanceof NavigateToOrderDetailsScreen) {
            router.navigate(NavigationAction.ORDER_DETAILS, OrderRoutes.INSTANCE.createRoute(((NavigateToOrderDetailsScreen) event2).orderId));
        } else if (Intrinsics.areEqual(event2, OrdersNavigationTarget.SECOND)) {
            // This route is a literal string, so it must match the name registered with the
            // router.
            router.navigate(NavigationAction.PRODUCT_LIST, "product_list_screen");
        }
        return Unit.INSTANCE;
    }
}
