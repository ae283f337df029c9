package app.state2;

import ay.Function2;

import l1.g1_2;

import nx.Unit;

import app.url.g_2;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.SuspendLambda;

import x00.CoroutineScope;

/**
 * Coroutine body that sets the captured flag to true and returns Unit. It never suspends.
 */
public final class SetTrueLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final g1_2 $flag;

    public SetTrueLambda(g1_2 mutableFlag, Continuation continuation) {
        super(2, continuation);
        this.$flag = mutableFlag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that shares the same flag object, so every run writes
        // to that flag.
        return new SetTrueLambda(this.$flag, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SetTrueLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g_2.O(obj);
        this.$flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
