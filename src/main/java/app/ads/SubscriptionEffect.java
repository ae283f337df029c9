/*
 * Coroutine step that reacts to each SubscriptionStatus by navigating. invoke builds a fresh
 * instance through create, which stores the status in value, then runs invokeSuspend once;
 * INACTIVE sends the user to the subscription screen, ACTIVE refreshes the controller and falls
 * back to the start route when no route remains, and any other status changes nothing.
 */
package app.ads;

import app.route.OrderLinks;

import app.url.ResultKt;

import functions.Function2;

import subscription.SubscriptionKind;
import subscription.SubscriptionStatus;

import core.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import navigation.AppNavController;
import navigation.NavigationHelper;

import checks.Intrinsics;

public final class SubscriptionEffect extends SuspendLambda implements Function2 {
    public Object value;
    public final AppNavController navigator;

    public SubscriptionEffect(AppNavController navController, Continuation continuation) {
        super(2, continuation);
        this.navigator = navController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SubscriptionEffect effect = new SubscriptionEffect(this.navigator, continuation);
        effect.value = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Each call gets its own instance, so value never carries over from one status to the
        // next.
        return ((SubscriptionEffect) create((SubscriptionStatus) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the status is read.
        ResultKt.throwOnFailure(obj);
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) this.value;
        boolean iAreEqual = Intrinsics.areEqual(subscriptionStatus, SubscriptionKind.INACTIVE);
        NavigationHelper navController = this.navigator;
        if (iAreEqual) {
            NavigationHelper.navigate(navController, "subscription_screen", null, 6);
        } else if (Intrinsics.areEqual(subscriptionStatus, SubscriptionKind.ACTIVE)) {
            navController.refresh();
            // Nothing left on the back stack: go to the start route.
            if (navController.currentRoute() == null) {
                NavigationHelper.navigate(navController, OrderLinks.start.route, null, 6);
            }
        }
        // Returns Unit without suspending, so the step completes in one pass.
        return Unit.INSTANCE;
    }
}
