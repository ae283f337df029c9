package app.customer.updates;

import app.database.SqlPlaceholders;
import app.database.migration.QueryDatabase;
import app.orders4.EntityEmitter;
import kotlinx.datetime.Instant;
import app.ui4.SwitchLambda;
import app.ui9.UiHelpers;
import java.util.UUID;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes remindDate for one customer and stamps updated_at with the current instant. Errors are
 * thrown, and invoke discards the result and returns Unit.
 */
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
        return new CustomerRemindDateUpdate(repository, remindDate, customerId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomerRemindDateUpdate customerRemindDateUpdate = (CustomerRemindDateUpdate) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        customerRemindDateUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SqlPlaceholders queries = repository.api;
        Instant currentInstant = UiHelpers.currentInstant();
        Instant instant = this.remindDate;
        Integer identifier = -1852277186;
        // If no row has this customer_id, nothing changes, yet observers below are still notified.
        SwitchLambda binder = new SwitchLambda(instant, currentInstant, queries, customerId, 29);
        ((QueryDatabase) queries.driver)
                .execute(identifier, "UPDATE customerEntity\nSET remind_date = ?,\nupdated_at = ?\nWHERE customer_id = ?", binder);
        // Same identifier as the execute call; change them together.
        queries.notifyQueries(EntityEmitter.REMIND_DATE_UPDATED, -1852277186);
        return Unit.INSTANCE;
    }
}
