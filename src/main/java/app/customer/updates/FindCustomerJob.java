/*
 * Fetches one customer by id and maps the row to a customer model with
 * CustomerMappersKt.toCustomer, returning null when no row matches. Unlike the sibling jobs it has
 * no try/catch: an exception from the query or the mapper goes straight to whoever awaits it.
 * create ignores its scope argument because this job has no result field.
 */
package app.customer.updates;

import app.orders4.CustomerEntity;
import app.ui9.CustomerMappersKt;
import kotlin.jvm.functions.Function2;
import java.util.UUID;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class FindCustomerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncRepository this$0;
    public final UUID $customerId;

    public FindCustomerJob(SyncRepository syncRepository, UUID uuid, Continuation continuation) {
        super(2, continuation);
        this.this$0 = syncRepository;
        this.$customerId = uuid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FindCustomerJob(this.this$0, this.$customerId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FindCustomerJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the query runs.
        kotlin.ResultKt.throwOnFailure(obj);
        CustomerEntity customerEntity = (CustomerEntity) this.this$0.getApi().selectByCustomerId(this.$customerId).executeAsOneOrNull();
        // The mapped model is returned unboxed, or plain null for a missing row.
        return customerEntity != null ? CustomerMappersKt.toCustomer(customerEntity) : null;
    }
}
