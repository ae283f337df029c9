package app.navigation2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import settings.SettingsEffect;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument suspend lambda that takes a SettingsEffect and a continuation. create makes a fresh
 * copy that shares the same navigator and stores the action in scope, so each run reads its own
 * action.
 */
public final class SettingsScreenLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final NavHostController navigator;

    public SettingsScreenLauncher(NavHostController navController, Continuation continuation) {
        super(2, continuation);
        this.navigator = navController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsScreenLauncher settingsScreenLauncher = new SettingsScreenLauncher(this.navigator, continuation);
        settingsScreenLauncher.scope = obj;
        return settingsScreenLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a SettingsEffect or the cast throws ClassCastException.
        // Whatever invokeSuspend returns is dropped and Unit is returned.
        SettingsScreenLauncher settingsScreenLauncher = (SettingsScreenLauncher) create((SettingsEffect) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        settingsScreenLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SettingsEffect settingsAction = (SettingsEffect) this.scope;
        // Opens the screen that belongs to the chosen settings entry
        if (Intrinsics.areEqual(settingsAction, SettingsEffect.LANGUAGE)) {
            obj = "change_language_screen";
            this.navigator.navigate((String) obj);
        } else {
            if (Intrinsics.areEqual(settingsAction, SettingsEffect.PASSWORD)) {
                obj = "change_password_screen";
                this.navigator.navigate((String) obj);
            } else {
                if (Intrinsics.areEqual(settingsAction, SettingsEffect.BARCODE)) {
                    obj = "barcode_settings_screen";
                    this.navigator.navigate((String) obj);
                }
            }
        }
        // Any action other than LANGUAGE, PASSWORD or BARCODE falls through without touching the
        // navigator.
        return Unit.INSTANCE;
    }
}
