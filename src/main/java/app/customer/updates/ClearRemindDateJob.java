/*
 * Clears the remind date of one customer as a coroutine body. invoke builds a fresh instance
 * through create, which keeps the scope in result, and then runs invokeSuspend with Unit.
 * invokeSuspend calls clearRemindDate on the repository's query API, passing the current time and
 * the captured customer id. A Throwable from that call becomes a Result failure instead of being
 * thrown. Success and failure both leave through ResultBoxing.boxResult.
 */
package app.customer.updates;

import app.util.ResultBoxing;
import app.time.CurrentTimeKt;
import kotlin.jvm.functions.Function2;
import java.util.UUID;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ClearRemindDateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final SyncRepository this$0;
    public final UUID $customerId;

    public ClearRemindDateJob(SyncRepository syncRepository, UUID uuid, Continuation continuation) {
        super(2, continuation);
        this.this$0 = syncRepository;
        this.$customerId = uuid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearRemindDateJob clearRemindDateJob = new ClearRemindDateJob(this.this$0, this.$customerId, continuation);
        clearRemindDateJob.result = obj;
        return clearRemindDateJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearRemindDateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value this body is resumed with is a failed Result. invoke passes
        // Unit, which is not a failure, so a direct call goes on.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.result;
        SyncRepository syncRepository = this.this$0;
        UUID uuid = this.$customerId;
        Object q;
        try {
            // The statement notifies the queries on the customer table that its rows changed.
            syncRepository.getApi().clearRemindDate(CurrentTimeKt.currentTime(), uuid);
            // On success the value is Unit. Callers learn only that no failure happened, not how
            // many rows changed.
            q = Unit.INSTANCE;
        } catch (Throwable th) {
            q = kotlin.ResultKt.createFailure(th);
        }
        return ResultBoxing.boxResult(q);
    }
}
