/*
 * Suspending body that stores a remind date for one customer via updateRemindDate, passing the
 * currentTime value with it, and returns Unit. Each invoke creates a new instance from the
 * captured repository, date and id and runs it immediately.
 */
package app.customer.updates;

import kotlinx.datetime.Instant;
import app.time.CurrentTimeKt;
import java.util.UUID;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CustomerRemindDateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncRepository repository;
    public final Instant remindDate;
    public final UUID customerId;

    public CustomerRemindDateUpdate(SyncRepository repository, Instant remindDate, UUID customerId, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.remindDate = remindDate;
        this.customerId = customerId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Instant remindDate = this.remindDate;
        UUID customerId = this.customerId;
        // Unlike the scope-keeping bodies, the first argument is not stored on the new instance.
        return new CustomerRemindDateUpdate(repository, remindDate, customerId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body at once and returns Unit whatever invokeSuspend yields.
        CustomerRemindDateUpdate customerRemindDateUpdate = (CustomerRemindDateUpdate) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        customerRemindDateUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume is rethrown before the database is touched.
        ResultKt.throwOnFailure(obj);
        // If no row has this customer_id, nothing changes, yet observers are still notified.
        repository.getApi().updateRemindDate(this.remindDate, CurrentTimeKt.currentTime(), customerId);
        // Errors from updateRemindDate are not caught here and propagate to the caller of invoke.
        return Unit.INSTANCE;
    }
}
