/*
 * Reads the rate stored for one customer through getRateForCustomer on the repository's query API.
 * It returns that rate, or null when the query gives no row. It runs as a coroutine body: invoke
 * copies the job through create and runs invokeSuspend with Unit. Any Throwable from the query
 * becomes a Result failure, and both outcomes are passed through ResultBoxing.boxResult.
 */
package app.customer.updates;

import app.util.ResultBoxing;
import app.orders4.CustomerRate;
import kotlin.jvm.functions.Function2;
import java.util.UUID;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class FindCustomerDebtJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final SyncRepository this$0;
    public final UUID $customerId;

    public FindCustomerDebtJob(SyncRepository syncRepository, UUID uuid, Continuation continuation) {
        super(2, continuation);
        this.this$0 = syncRepository;
        this.$customerId = uuid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FindCustomerDebtJob findCustomerDebtJob = new FindCustomerDebtJob(this.this$0, this.$customerId, continuation);
        findCustomerDebtJob.result = obj;
        return findCustomerDebtJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FindCustomerDebtJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.result;
        SyncRepository syncRepository = this.this$0;
        UUID uuid = this.$customerId;
        Object q;
        try {
            // executeAsOneOrNull yields null when no row matches. That case ends as a null success
            // value, not as a failure, so callers must tell "no rate" apart from an error.
            CustomerRate customerRate = syncRepository.getApi().getRateForCustomer(uuid).executeAsOneOrNull();
            q = customerRate != null ? customerRate.rate : null;
        } catch (Throwable th) {
            q = kotlin.ResultKt.createFailure(th);
        }
        return ResultBoxing.boxResult(q);
    }
}
