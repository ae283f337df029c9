/*
 * Coroutine body that stamps a list of payment ids as synced with the current time through the
 * repository's PaymentQueries store. invoke builds a fresh copy through create and runs it in one
 * pass, since invokeSuspend makes no suspending call and returns unit.
 */
package app.data2;

import java.util.Collection;
import java.util.List;

import app.orders4.PaymentQueries;
import app.time.CurrentTimeKt;
import kotlinx.datetime.Instant;

public final class MarkPaymentsSynced extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PaymentRepository repository;
    public final List paymentIds;

    public MarkPaymentsSynced(PaymentRepository repository, List paymentIds, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.paymentIds = paymentIds;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new MarkPaymentsSynced(this.repository, this.paymentIds, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance per invocation keeps repository and paymentIds fixed while the completion
        // continuation changes; the scope argument is cast but not stored, and unit is returned
        // whatever invokeSuspend gives back.
        MarkPaymentsSynced copy = (MarkPaymentsSynced) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any write is attempted.
        kotlin.ResultKt.throwOnFailure(result);
        PaymentQueries store = this.repository.store;
        // A single timestamp is read once and passed together with the whole id list.
        Instant timestamp = CurrentTimeKt.currentTime();
        Collection ids = (Collection) this.paymentIds;
        // Each id needs its own placeholder, so the SQL text changes with the list size; listeners
        // on paymentEntity queries are told after the write so that observing queries re-run.
        store.markPaymentsSynced(timestamp, ids);
        return kotlin.Unit.INSTANCE;
    }
}
