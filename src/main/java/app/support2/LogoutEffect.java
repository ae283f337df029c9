/*
 * A coroutine block that logs the user out by dispatching AuthLogout to the captured AuthStore. It
 * ignores the coroutine scope it is given and never suspends.
 */
package app.support2;

import kotlin.jvm.functions.Function2;

import mh.AuthLogout;
import mh.AuthStore;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class LogoutEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthStore authStore;

    public LogoutEffect(AuthStore authStore, Continuation continuation) {
        super(2, continuation);
        this.authStore = authStore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, which carries only the store.
        LogoutEffect effect = (LogoutEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogoutEffect(this.authStore, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Every run dispatches again, so repeated runs send repeated logout actions to the store.
        this.authStore.dispatch(AuthLogout.INSTANCE);
        return Unit.INSTANCE;
    }
}
