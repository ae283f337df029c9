package app.product.form;

import app.ads.InterstitialAdManager;

import app.data.TaskDispatcher;

import app.product2.MainViewModel;
import app.product2.SimpleProductEvents;

import app.route.OrderDetailsRoute;

import app.sellers.ui.ScreenActionRef;

import ay.o_2;

import nx.x_2;

import u4.b0_2;

import ui.NavEvent;
import ui.NavigateToOrderDetailsScreen;
import ui.NavigationEvent;
import ui.ProductMovementViewModel;

/**
 * Handles one navigation event: forwards to the product view model, opens order details or the
 * countdown timer, or shows an interstitial ad.
 */
public final class HandleUiEventAction extends tx.h_2 implements o_2 {
    public Object event;
    public final MainViewModel repository;
    public final b0_2 storage;
    public final InterstitialAdManager tracker;
    public final ProductMovementViewModel navigator;

    public HandleUiEventAction(MainViewModel repository, b0_2 navController, InterstitialAdManager interstitialAdManager,
                               ProductMovementViewModel navigator, rx.d_2 completion) {
        super(2, completion);
        this.repository = repository;
        this.storage = navController;
        this.tracker = interstitialAdManager;
        this.navigator = navigator;
    }

    @Override
    public final rx.d_2 create(Object value, rx.d_2 continuation) {
        HandleUiEventAction action = new HandleUiEventAction(this.repository, this.storage, this.tracker, this.navigator, continuation);
        action.event = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        HandleUiEventAction action = (HandleUiEventAction) create(value, (rx.d_2) continuation);
        x_2 unit = x_2.a;
        // The body runs right away, and unit is returned whatever it yields.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        sx.a_2 suspended = sx.a_2.COROUTINE_SUSPENDED;
        rw.g_2.O(value);
        NavigationEvent event = (NavigationEvent) this.event;
        // Forwarding goes through the view model, not through navigation.
        if (xv.a_2.f(event, NavEvent.FORWARD_TO_PRODUCT)) {
            this.repository.onEvent(SimpleProductEvents.FORWARDED);
        } else {
            b0_2 storage = this.storage;
            String route;
            if (event instanceof NavigateToOrderDetailsScreen) {
                route = OrderDetailsRoute.INSTANCE.format(((NavigateToOrderDetailsScreen) event).orderId);
                u4.o_2.m(storage, route, null, 6);
            } else if (xv.a_2.f(event, NavEvent.SHOW_INTERSTITIAL)) {
                InterstitialAdManager tracker = this.tracker;
                TaskDispatcher adCallback = new TaskDispatcher(1, tracker);
                ProductMovementViewModel navigator = this.navigator;
                tracker.showAd(adCallback, new ScreenActionRef(11, navigator));
            } else if (xv.a_2.f(event, NavEvent.OPEN_COUNT_DOWN_TIMER)) {
                // A fixed route with no arguments.
                route = "count_down_timer_screen";
                u4.o_2.m(storage, route, null, 6);
            }
        }
        return x_2.a;
    }
}
