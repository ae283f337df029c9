/*
 * Suspend lambda that triggers a reload on the stored host and returns Unit at once. create copies
 * the host into a new instance for every run, so the same lambda can be started repeatedly.
 */
package app.ui.controls;

import app.ui.Host;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class RetryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Host $host;

    public RetryLambda(Host host, Continuation _completion) {
        super(2, _completion);
        this.$host = host;

    }

    @Override
    public final Continuation create(Object obj, Continuation _completion) {
        return new RetryLambda(this.$host, _completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body immediately,
        // starting it with Unit.
        return ((RetryLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the host is touched.
        ResultKt.throwOnFailure($result);
        this.$host.reload();
        return Unit.INSTANCE;
    }
}
