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
 * Sets one customer's rate and stamps updated_at with the current instant. invoke always returns
 * Unit, and statement errors are thrown rather than wrapped in Result.
 */
public final class CustomerRateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncRepository repository;
    public final double rate;
    public final UUID customerId;

    public CustomerRateUpdate(SyncRepository repository, double rate, UUID customerId, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.rate = rate;
        this.customerId = customerId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CustomerRateUpdate(repository, rate, customerId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomerRateUpdate customerRateUpdate = (CustomerRateUpdate) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        customerRateUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SqlPlaceholders queries = repository.api;
        Instant currentInstant = UiHelpers.currentInstant();
        Double boxedRate = Double.valueOf(rate);
        Integer identifier = -486119991;
        SwitchLambda binder = new SwitchLambda(boxedRate, currentInstant, queries, customerId, 28);
        ((QueryDatabase) queries.driver).execute(identifier, "UPDATE customerEntity\nSET rate = ?,\nupdated_at = ?\nWHERE customer_id = ?", binder);
        // Observers are told only after execute returns, under the same identifier; keep both
        // numbers equal if the statement changes.
        queries.notifyQueries(EntityEmitter.RATE_UPDATED, -486119991);
        return Unit.INSTANCE;
    }
}
