/*
 * Writes a list of customer models as database rows. Each Customer is turned into a CustomerEntity
 * carrying the current time as its update time, and the whole batch is passed to
 * insertOrReplaceCustomers in one call. It runs as a coroutine body created by create and started
 * by invoke with Unit. Success yields Unit. Any Throwable, from the conversion or from the insert,
 * becomes a Result failure passed through ResultBoxing.boxResult.
 */
package app.customer.updates;

import app.util.ResultBoxing;
import app.orders4.CustomerEntity;
import app.time.CurrentTimeKt;
import customers.Customer;
import java.util.ArrayList;
import kotlin.text.StringsKt;
import kotlinx.datetime.Instant;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SaveCustomersJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final SyncRepository this$0;
    public final List $customers;

    public SaveCustomersJob(SyncRepository syncRepository, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = syncRepository;
        this.$customers = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveCustomersJob saveCustomersJob = new SaveCustomersJob(this.this$0, this.$customers, continuation);
        saveCustomersJob.result = obj;
        return saveCustomersJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveCustomersJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.result;
        SyncRepository syncRepository = this.this$0;
        List list = this.$customers;
        Object unit;
        try {
            // The time is read once, so every row in the batch shares it. For example, with three
            // customers of which two lack createdAt, those two get createdAt equal to their update
            // time, and all three share the same update time.
            Instant now = CurrentTimeKt.currentTime();
            // All entities are built before anything is written. A conversion failure stops the
            // job before the insert, so no row from this list is saved.
            ArrayList entities = new ArrayList();
            for (Customer c : (List<Customer>) list) {
                // Name and city are trimmed; customers without a creation time get the same
                // instant that is written as their update time.
                String city = c.city != null ? StringsKt.trim((CharSequence) c.city).toString() : null;
                // The name is trimmed with no null check, so every customer must have a name. A
                // null name throws here and the catch turns the whole batch into a failure.
                entities.add(new CustomerEntity(c.debt, c.personalDiscount, c.rate, StringsKt.trim((CharSequence) c.name).toString(), city,
                        c.note, c.phones, c.customerId, c.remindDate, c.createdAt != null ? c.createdAt : now, now, c.deletedAt, null));
            }
            // Saves the whole list inside one database transaction
            syncRepository.getApi().insertOrReplaceCustomers(entities);
            // An empty input list still calls insertOrReplaceCustomers, with no rows, and ends as
            // a Unit success.
            unit = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any Throwable, errors included, comes back inside the Result.
            unit = kotlin.ResultKt.createFailure(th);
        }
        return ResultBoxing.boxResult(unit);
    }
}
