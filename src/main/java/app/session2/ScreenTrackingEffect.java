package app.session2;

import app.login.LoginDialogEffect;
import app.login.LoginEffect;
import app.login.LoginSuccess;

import ay.Function2;

import com.qonversion.android.sdk.Qonversion;

import nx.Unit;

import app.url.ResultKt;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.SuspendLambda;

import u4.b0_2;
import u4.o_2;

import xv.Intrinsics;

/**
 * Reacts to each LoginEffect; an effect matching no branch does nothing.
 */
public final class ScreenTrackingEffect extends SuspendLambda implements Function2 {
    public Object event;
    public final b0_2 tracker;

    public ScreenTrackingEffect(b0_2 navController, Continuation continuation) {
        super(2, continuation);
        this.tracker = navController;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ScreenTrackingEffect screenTrackingEffect = new ScreenTrackingEffect(tracker, continuation);
        // The emitted effect is kept on the instance so invokeSuspend can read it.
        screenTrackingEffect.event = obj;
        return screenTrackingEffect;
    }

    public final Object invoke(Object obj, Object obj2) {
        ScreenTrackingEffect screenTrackingEffect = (ScreenTrackingEffect) create((LoginEffect) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        screenTrackingEffect.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoginEffect loginEffect = (LoginEffect) event;
        // The three dialog effects are singletons compared by equality, so each maps to exactly
        // one route.
        if (Intrinsics.areEqual(loginEffect, LoginDialogEffect.hideLoading)) {
            o_2.m(tracker, "registration_screen", null, 6);
        } else if (Intrinsics.areEqual(loginEffect, LoginDialogEffect.showLoading)) {
            o_2.m(tracker, "forgot_password_screen", null, 6);
        } else if (Intrinsics.areEqual(loginEffect, LoginDialogEffect.showError)) {
            o_2.m(tracker, "change_language_screen", null, 6);
        } else if (loginEffect instanceof LoginSuccess) {
            // After a successful login, the phone number becomes the user identity in Qonversion.
            Qonversion.Companion.getSharedInstance().identify(((LoginSuccess) loginEffect).phoneNumber);
        }
        return Unit.INSTANCE;
    }
}
