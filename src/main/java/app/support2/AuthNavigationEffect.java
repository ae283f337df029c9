package app.support2;

import androidx.lifecycle.ContextSelectorLambda;

import kotlin.jvm.functions.Function2;

import mh.AuthState;
import mh.AuthStates;

import kotlin.Unit;

import app.url.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigates on each auth state: change language, login or registration. Any other state leaves
 * navigation unchanged.
 */
public final class AuthNavigationEffect extends SuspendLambda implements Function2 {

    public Object state;

    public final NavHostController navController;

    public AuthNavigationEffect(NavHostController navigationController, Continuation continuation) {
        super(2, continuation);
        this.navController = navigationController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AuthNavigationEffect effect = (AuthNavigationEffect) create((AuthState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AuthNavigationEffect onboardingNavigationEffect = new AuthNavigationEffect(this.navController, continuation);
        // The state is stored on the new instance, so each invocation handles its own value and
        // not a shared one.
        onboardingNavigationEffect.state = obj;
        return onboardingNavigationEffect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AuthState authState = (AuthState) this.state;
        // The checks use equality, not type, so only these exact state values trigger navigation.
        if (Intrinsics.areEqual(authState, AuthStates.CHANGE_LANGUAGE)) {
            NavController.navigate$default(this.navController, "change_language_screen", null, 6);
        } else if (Intrinsics.areEqual(authState, AuthStates.LOGIN)) {
            // Login and registration navigate with a builder lambda, unlike the plain route used
            // for language change.
            this.navController.navigate(ContextSelectorLambda.navigateOnboardingA, "login_screen");
        } else if (Intrinsics.areEqual(authState, AuthStates.REGISTRATION)) {
            this.navController.navigate(ContextSelectorLambda.navigateOnboardingB, "registration_screen");
        }
        return Unit.INSTANCE;
    }
}
