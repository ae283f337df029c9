/*
 * Reacts to one UI NavigationEvent. back is forwarded to the MainViewModel as
 * SimpleProductEvents.seventh, and NavigateToOrderDetailsScreen opens the order details route for
 * its order id. retry goes through the InterstitialAdManager, and close opens the
 * "count_down_timer_screen" route; other events do nothing. create copies the four captured
 * collaborators into a fresh instance and stores the event on it, and invoke runs that instance at
 * once.
 */
package app.product.form;

import app.ads.InterstitialAdManager;

import app.product2.MainViewModel;
import app.product2.SimpleProductEvents;

import app.route.OrderDetailsRoute;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import ui.NavEvent;
import ui.NavigateToOrderDetailsScreen;
import ui.NavigationEvent;
import ui.SimpleEvent;
import ui.ProductMovementViewModel;

public final class HandleUiEventAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create for each invocation; invokeSuspend casts it to NavigationEvent, so any other
     * type throws ClassCastException.
     */
    public Object event;
    public final MainViewModel repository;
    public final NavHostController storage;
    public final InterstitialAdManager tracker;
    public final ProductMovementViewModel navigator;

    public HandleUiEventAction(MainViewModel repository, NavHostController navController, InterstitialAdManager interstitialAdManager,
                               ProductMovementViewModel navigator, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.storage = navController;
        this.tracker = interstitialAdManager;
        this.navigator = navigator;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        HandleUiEventAction action = new HandleUiEventAction(this.repository, this.storage, this.tracker, this.navigator, continuation);
        action.event = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        HandleUiEventAction action = (HandleUiEventAction) create(value, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        NavigationEvent event = (NavigationEvent) this.event;
        // Intrinsics.areEqual tolerates null, so a null event falls through every check and does
        // nothing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(event, NavEvent.back)) {
            this.repository.onEvent(SimpleProductEvents.seventh);
        } else {
            NavHostController storage = this.storage;
            // Filled only by the order details and close branches, and each of them navigates
            // right after setting it.
            String route;
            if (event instanceof NavigateToOrderDetailsScreen) {
                route = OrderDetailsRoute.INSTANCE.format(((NavigateToOrderDetailsScreen) event).orderId);
                storage.navigate(route);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, NavEvent.retry)) {
                InterstitialAdManager tracker = this.tracker;
                ProductMovementViewModel navigator = this.navigator;
                // Shown: nothing more; not shown: the view model's clear opens the wait in its place.
                // Nothing else loads this page's ad (showAd runs no callback without one): loaded first, a failed load is one not shown.
                kotlin.jvm.functions.Function0<Unit> notShown = () -> { navigator.onEvent(SimpleEvent.clear); return Unit.INSTANCE; };
                // loadAd receives the show step as its success callback and notShown as its
                // failure callback. showAd in turn gets a no-op for the shown case and the same
                // notShown, so a failed load and an ad that is not shown both end in the same
                // clear event.
                tracker.loadAd(() -> { tracker.showAd(() -> Unit.INSTANCE, notShown); return Unit.INSTANCE; }, notShown);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, NavEvent.close)) {
                route = "count_down_timer_screen";
                storage.navigate(route);
            }
        }
        return Unit.INSTANCE;
    }
}
