/*
 * Reacts to one login effect per invocation. It either navigates the held NavHostController or, on
 * a successful login, identifies the user to Qonversion by phone number. invoke builds a fresh
 * instance via create, which stores the effect in event, and runs invokeSuspend at once.
 */
package app.session2;

import app.login.LoginDialogEffect;
import app.login.LoginEffect;
import app.login.LoginSuccess;

import kotlin.jvm.functions.Function2;

import com.qonversion.android.sdk.Qonversion;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenTrackingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    /**
     * Navigation controller passed on to every instance that create builds.
     */
    public final NavHostController tracker;

    public ScreenTrackingEffect(NavHostController navController, Continuation continuation) {
        super(2, continuation);
        this.tracker = navController;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ScreenTrackingEffect screenTrackingEffect = new ScreenTrackingEffect(tracker, continuation);
        screenTrackingEffect.event = obj;
        return screenTrackingEffect;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a LoginEffect or this cast throws.
        ScreenTrackingEffect screenTrackingEffect = (ScreenTrackingEffect) create((LoginEffect) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        screenTrackingEffect.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoginEffect loginEffect = (LoginEffect) event;
        // The dialog-effect constants are matched by equality: hideLoading opens registration,
        // showLoading opens forgot-password, and showError opens change-language.
        if (Intrinsics.areEqual(loginEffect, LoginDialogEffect.hideLoading)) {
            tracker.navigate("registration_screen");
        } else if (Intrinsics.areEqual(loginEffect, LoginDialogEffect.showLoading)) {
            tracker.navigate("forgot_password_screen");
        } else if (Intrinsics.areEqual(loginEffect, LoginDialogEffect.showError)) {
            tracker.navigate("change_language_screen");
        } else if (loginEffect instanceof LoginSuccess) {
            Qonversion.Companion.getSharedInstance().identify(((LoginSuccess) loginEffect).phoneNumber);
        }
        // Effects that match no branch cause no navigation or identify call.
        return Unit.INSTANCE;
    }
}
