package app.customer.updates;

import app.database.SqlPlaceholders;
import app.database.migration.QueryDatabase;
import app.orders4.EntityEmitter;
import app.orders4.StatementBinder;
import app.orders4.SyncQueries;
import kotlinx.datetime.Instant;
import app.ui9.UiHelpers;
import app.util.TextBlocks;
import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Marks every listed customer as synced at one shared instant in a single statement. Ids with no
 * row are simply not matched.
 */
public final class CustomersSyncedUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncRepository repository;
    public final List customerIds;

    public CustomersSyncedUpdate(SyncRepository repository, List customerIds, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.customerIds = customerIds;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CustomersSyncedUpdate(repository, customerIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomersSyncedUpdate customersSyncedUpdate = (CustomersSyncedUpdate) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        customersSyncedUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SyncQueries queries = repository.api;
        Instant currentInstant = UiHelpers.currentInstant();
        Collection ids = (Collection) this.customerIds;
        // One placeholder per id in the IN clause
        String sql = TextBlocks.trimMargin("\n        |UPDATE customerEntity\n        |SET synced_at = ?\n        |WHERE customer_id IN "
                + SqlPlaceholders.createArguments(ids.size()) + "\n        ");
        ids.size();
        // The statement has 1 + n placeholders: three ids need four values, synced_at first, then
        // the ids.
        StatementBinder binder = new StatementBinder(currentInstant, ids, queries, 1);
        ((QueryDatabase) queries.driver).execute(null, sql, binder);
        // The text changes with the id count, so execute gets a null identifier; notifyQueries
        // still takes a fixed one.
        queries.notifyQueries(EntityEmitter.SYNCED_UPDATED, 1275953003);
        return Unit.INSTANCE;
    }
}
