/*
 * Coroutine body that, when run, sends LoginActionEvent.submitLogin to the held LoginViewModel
 * once. It ignores its CoroutineScope argument and never suspends.
 */
package app.session2;

import app.login.LoginActionEvent;
import app.login.LoginViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class ResetSessionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel state;

    public ResetSessionEffect(LoginViewModel loginViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = loginViewModel;
    }

    /**
     * The scope argument is dropped, because invokeSuspend needs only the view model.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetSessionEffect(this.state, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or this cast throws.
        ResetSessionEffect resetSessionEffect = (ResetSessionEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetSessionEffect.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        // Runs on whichever thread resumes the coroutine, so onEvent must tolerate that thread.
        state.onEvent(LoginActionEvent.submitLogin);
        return Unit.INSTANCE;
    }
}
