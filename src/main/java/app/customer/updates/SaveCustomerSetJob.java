/*
 * Stamps a set of customers as updated by passing the current time and their ids to markUpdated on
 * the repository's query API. It runs as a coroutine body: create copies the repository and the
 * same Set reference into a new instance, and invoke starts it with Unit. Success yields Unit, any
 * Throwable becomes a Result failure, and both go through ResultBoxing.boxResult.
 */
package app.customer.updates;

import app.util.ResultBoxing;
import app.time.CurrentTimeKt;
import kotlin.jvm.functions.Function2;
import java.util.Collection;
import java.util.Set;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SaveCustomerSetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final SyncRepository this$0;
    public final Set $customerIds;

    public SaveCustomerSetJob(SyncRepository syncRepository, Set set, Continuation continuation) {
        super(2, continuation);
        this.this$0 = syncRepository;
        this.$customerIds = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveCustomerSetJob saveCustomerSetJob = new SaveCustomerSetJob(this.this$0, this.$customerIds, continuation);
        saveCustomerSetJob.result = obj;
        return saveCustomerSetJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveCustomerSetJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.result;
        SyncRepository syncRepository = this.this$0;
        // This is the Set the job was built with. Changes to it made before the job runs decide
        // which ids get marked.
        Set set = this.$customerIds;
        Object unit;
        try {
            // The set is handed over as a Collection. An empty set still makes the markUpdated
            // call.
            syncRepository.getApi().markUpdated(CurrentTimeKt.currentTime(), (Collection) set);
            unit = Unit.INSTANCE;
        } catch (Throwable th) {
            unit = kotlin.ResultKt.createFailure(th);
        }
        return ResultBoxing.boxResult(unit);
    }
}
