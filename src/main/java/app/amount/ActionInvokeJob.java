/*
 * Coroutine body that asks the stored FocusRequester for focus each time it runs, then finishes
 * with Unit without suspending. invoke builds a fresh copy through create, carrying the same
 * requester, and runs that copy, so the instance it was called on is not itself executed.
 */
package app.amount;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActionInvokeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester action;

    public ActionInvokeJob(FocusRequester action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionInvokeJob(this.action, continuation);
    }

    @Override // ay.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((ActionInvokeJob) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // requestFocus is called on every run; no condition or state decides whether it happens.
        this.action.requestFocus();
        return Unit.INSTANCE;
    }
}
