/*
 * Navigates in response to auth state values. invoke wraps the incoming AuthState in a fresh
 * instance through create, then invokeSuspend compares it by equality against three AuthStates
 * constants. The change-language state only pushes its screen. Login and registration also clear
 * the back stack up to and including onboarding_screen, so pressing back does not return to
 * onboarding. Any other state leaves navigation untouched.
 */
package app.support2;

import kotlin.jvm.functions.Function2;

import mh.AuthState;
import mh.AuthStates;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class AuthNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The AuthState being handled, set by create and read once in invokeSuspend.
     */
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
        onboardingNavigationEffect.state = obj;
        return onboardingNavigationEffect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AuthState authState = (AuthState) this.state;
        // areEqual accepts a null state, which then matches none of the branches.
        if (Intrinsics.areEqual(authState, AuthStates.CHANGE_LANGUAGE)) {
            this.navController.navigate("change_language_screen");
        } else if (Intrinsics.areEqual(authState, AuthStates.LOGIN)) {
            this.navController.navigate("login_screen", AuthNavigationEffect::popUpToOnboarding);
        } else if (Intrinsics.areEqual(authState, AuthStates.REGISTRATION)) {
            this.navController.navigate("registration_screen", AuthNavigationEffect::popUpToOnboarding);
        }
        return Unit.INSTANCE;
    }

    /** Takes onboarding_screen, the sign-in flow's start, off the back stack (d1_2 kinds 24 and 26 in R8 form). */
    private static Unit popUpToOnboarding(NavOptionsBuilder options) {
        // Setting inclusive to true removes onboarding_screen itself along with everything above
        // it; with false it would stay beneath the new screen.
        options.popUpTo("onboarding_screen", popUpTo -> {
            popUpTo.setInclusive(true);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
