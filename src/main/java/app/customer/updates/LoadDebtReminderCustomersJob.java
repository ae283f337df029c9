package app.customer.updates;

import app.orders4.CustomerDebtReminder;
import app.util.ResultBoxing;
import customers.CustomerMappersKt;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class LoadDebtReminderCustomersJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final SyncRepository this$0;

    public LoadDebtReminderCustomersJob(SyncRepository syncRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = syncRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadDebtReminderCustomersJob loadDebtReminderCustomersJob = new LoadDebtReminderCustomersJob(this.this$0, continuation);
        loadDebtReminderCustomersJob.result = obj;
        return loadDebtReminderCustomersJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadDebtReminderCustomersJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.result;
        SyncRepository syncRepository = this.this$0;
        Object q;
        try {
            Iterable iterable = (Iterable) syncRepository.getApi().getCustomersWithDebtReminder().executeAsList();
            // Presized to the row count when the result is a Collection, otherwise to 10.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            q = arrayList;
            for (CustomerDebtReminder customerDebtReminder : (Iterable<CustomerDebtReminder>) iterable) {
                arrayList.add(CustomerMappersKt.toDomainModel(customerDebtReminder));
            }
        } catch (Throwable th) {
            q = kotlin.ResultKt.createFailure(th);
        }
        return ResultBoxing.boxResult(q);
    }
}
