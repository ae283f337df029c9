package app.navigation2;

import ay.Function2;

import nx.Unit;

import app.url.g_2;

import rx.Continuation;

import settings.SettingsAction;
import settings.SettingsActions;

import sx.CoroutineSingletons;

import tx.SuspendLambda;

import u4.b0_2;
import u4.o_2;

import xv.a_2;

/**
 * Two-argument suspend lambda that takes a SettingsAction and a continuation. create makes a fresh
 * copy that shares the same navigator and stores the action in scope, so each run reads its own
 * action.
 */
public final class SettingsScreenLauncher extends SuspendLambda implements Function2 {

    public Object scope;
    public final b0_2 navigator;

    public SettingsScreenLauncher(b0_2 navController, Continuation continuation) {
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
        // The first argument must be a SettingsAction or the cast throws ClassCastException.
        // Whatever invokeSuspend returns is dropped and Unit is returned.
        SettingsScreenLauncher settingsScreenLauncher = (SettingsScreenLauncher) create((SettingsAction) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        settingsScreenLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g_2.throwOnFailure(obj);
        SettingsAction settingsAction = (SettingsAction) this.scope;
        // Opens the screen that belongs to the chosen settings entry
        if (a_2.areEqual(settingsAction, SettingsActions.LANGUAGE)) {
            obj = "change_language_screen";
            o_2.m(this.navigator, (String) obj, null, 6);
        } else {
            if (a_2.areEqual(settingsAction, SettingsActions.PASSWORD)) {
                obj = "change_password_screen";
                o_2.m(this.navigator, (String) obj, null, 6);
            } else {
                if (a_2.areEqual(settingsAction, SettingsActions.BARCODE)) {
                    obj = "barcode_settings_screen";
                    o_2.m(this.navigator, (String) obj, null, 6);
                }
            }
        }
        // Any action other than LANGUAGE, PASSWORD or BARCODE falls through without touching the
        // navigator.
        return Unit.INSTANCE;
    }
}
