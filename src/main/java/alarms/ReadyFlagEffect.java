/*
 * A coroutine block that sets a Compose MutableState to true when it runs, marking the caller's
 * state as ready. It accepts a coroutine scope it does not use and never suspends.
 */
package alarms;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class ReadyFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState readyState;

    public ReadyFlagEffect(MutableState readyState, Continuation continuation) {
        super(2, continuation);
        this.readyState = readyState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and then dropped; create keeps just the shared
        // readyState.
        ReadyFlagEffect effect = (ReadyFlagEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadyFlagEffect(this.readyState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Writing the state recomposes anything that reads it; running again leaves it true.
        this.readyState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
