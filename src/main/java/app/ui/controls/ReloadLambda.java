/*
 * Coroutine body taking two arguments that asks the stored host to reload once and then completes
 * with Unit without suspending. Each create call builds a fresh instance bound to the same host.
 */
package app.ui.controls;

import app.ui.Host;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ReloadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Host $host;

    public ReloadLambda(Host host, Continuation _completion) {
        super(2, _completion);
        this.$host = host;

    }

    @Override
    public final Continuation create(Object obj, Continuation _completion) {
        return new ReloadLambda(this.$host, _completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the continuation is used: the first argument is passed to create, which ignores it,
        // and the body starts with Unit.
        return ((ReloadLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so reload is not called after an
        // error.
        ResultKt.throwOnFailure($result);
        this.$host.reload();
        return Unit.INSTANCE;
    }
}
