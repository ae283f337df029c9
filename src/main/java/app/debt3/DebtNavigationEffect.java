/*
 * Routes each debt-screen effect to a NavHostController. invoke builds a fresh instance through
 * create, which passes along the shared controller and stores the effect in event. It then runs
 * invokeSuspend directly, which reads event and picks a route from the effect's type or identity.
 */
package app.debt3;

import app.ui9.WithArgumentsKt;

import kotlin.jvm.functions.Function2;

import debt.DebtEffect;
import debt.NavigateBack;
import debt.NavigateToDebtDetailsScreen;

import java.util.UUID;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each DebtEffect into a navigation call; any other event is ignored.
 */
public final class DebtNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create and read once by invokeSuspend, so each instance handles exactly one
     * effect.
     */
    public Object event;
    public final NavHostController navController;

    public DebtNavigationEffect(NavHostController navController, Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        DebtNavigationEffect debtNavigationEffect = new DebtNavigationEffect(navController, continuation);
        debtNavigationEffect.event = obj;
        return debtNavigationEffect;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a DebtEffect or this cast throws before any navigation
        // happens.
        DebtNavigationEffect debtNavigationEffect = (DebtNavigationEffect) create((DebtEffect) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        debtNavigationEffect.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result; invoke always passes Unit,
        // so this passes.
        ResultKt.throwOnFailure(obj);
        DebtEffect debtEvent = (DebtEffect) event;
        if (debtEvent instanceof NavigateToDebtDetailsScreen) {
            UUID customerId = ((NavigateToDebtDetailsScreen) debtEvent).customerId;
            // The details route is built by withArguments from the base route name and the
            // effect's customerId.
            String route = WithArgumentsKt.withArguments("debt_details_screen", new Object[]{customerId});
            navController.navigate(route, null, null);
        } else if (Intrinsics.areEqual(debtEvent, NavigateBack.INSTANCE)) {
            navController.navigate("debt_form_screen", null, null);
        }
        return Unit.INSTANCE;
    }
}
