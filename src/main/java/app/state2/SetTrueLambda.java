/*
 * Suspend lambda that sets a captured Compose MutableState to true when it runs. It never suspends
 * and never resets the flag.
 */
package app.state2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class SetTrueLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MutableState $flag;

    public SetTrueLambda(MutableState mutableFlag, Continuation continuation) {
        super(2, continuation);
        // The state object is captured by reference, so the write below is seen by every reader of
        // that state.
        this.$flag = mutableFlag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance that shares the same captured state.
        return new SetTrueLambda(this.$flag, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SetTrueLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is rethrown, and the flag stays unchanged.
        ResultKt.throwOnFailure(obj);
        // Writing true again when it is already true leaves the value the same, so repeated runs
        // have the same effect.
        this.$flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
