/*
 * Loads every row returned by selectCustomersToSynchronize and maps each one to a customer model
 * with CustomerMappersKt.toCustomer. The list keeps the query's row order. It runs as a coroutine
 * body built by create and started by invoke. Any Throwable from the query or the mapping becomes
 * a Result failure, and the outcome is passed through ResultBoxing.boxResult.
 */
package app.customer.updates;

import app.util.ResultBoxing;
import app.orders4.CustomerEntity;
import app.ui9.CustomerMappersKt;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAllCustomersJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final SyncRepository this$0;

    public LoadAllCustomersJob(SyncRepository syncRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = syncRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadAllCustomersJob loadAllCustomersJob = new LoadAllCustomersJob(this.this$0, continuation);
        loadAllCustomersJob.result = obj;
        return loadAllCustomersJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAllCustomersJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.result;
        SyncRepository syncRepository = this.this$0;
        Object q;
        try {
            Iterable iterable = (Iterable) syncRepository.getApi().selectCustomersToSynchronize().executeAsList();
            // collectionSizeOrDefault gives the real size when the query result is a Collection,
            // else 10. For example, 25 rows presize the list to 25.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // q points at the list before it is filled. If a mapping throws partway, the catch
            // replaces q with a failure, so a half-filled list is never returned. No rows gives an
            // empty list as success.
            q = arrayList;
            for (CustomerEntity customerEntity : (Iterable<CustomerEntity>) iterable) {
                arrayList.add(CustomerMappersKt.toCustomer(customerEntity));
            }
        } catch (Throwable th) {
            q = kotlin.ResultKt.createFailure(th);
        }
        return ResultBoxing.boxResult(q);
    }
}
