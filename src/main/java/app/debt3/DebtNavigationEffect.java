package app.debt3;

import app.navigation.RouteTemplates;

import kotlin.jvm.functions.Function2;

import debt.DebtEvent;
import debt.NavigateBack;
import debt.NavigateToDebtDetailsScreen;

import java.util.UUID;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import u4.b0_2;
import u4.o_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each DebtEvent into a navigation call; any other event is ignored.
 */
public final class DebtNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final b0_2 navController;

    public DebtNavigationEffect(b0_2 navController, Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        DebtNavigationEffect debtNavigationEffect = new DebtNavigationEffect(navController, continuation);
        // The emitted event is kept on the instance so invokeSuspend can read it.
        debtNavigationEffect.event = obj;
        return debtNavigationEffect;
    }

    public final Object invoke(Object obj, Object obj2) {
        DebtNavigationEffect debtNavigationEffect = (DebtNavigationEffect) create((DebtEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        debtNavigationEffect.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DebtEvent debtEvent = (DebtEvent) event;
        if (debtEvent instanceof NavigateToDebtDetailsScreen) {
            UUID customerId = ((NavigateToDebtDetailsScreen) debtEvent).customerId;
            // The route is built from the debt_details_screen template with customerId as its only
            // argument.
            String route = RouteTemplates.fill("debt_details_screen", new Object[]{customerId});
            o_2.m(navController, route, null, 6);
        } else if (Intrinsics.areEqual(debtEvent, NavigateBack.INSTANCE)) {
            o_2.m(navController, "debt_form_screen", null, 6);
        }
        return Unit.INSTANCE;
    }
}
