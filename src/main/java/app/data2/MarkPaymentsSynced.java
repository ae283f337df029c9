package app.data2;

import java.util.Collection;
import java.util.List;

import app.database.migration.QueryDatabase;
import app.obberel.DeferredBinder;
import app.orders4.QueryLambda;
import app.sql.SqlPlaceholders;
import kotlinx.datetime.Instant;
import app.ui9.UiHelpers2;
import app.util.CoroutineBuilders;

/**
 * Marks a batch of payments as synced by stamping one shared time on every listed payment_id.
 */
public final class MarkPaymentsSynced extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final PaymentRepository repository;
    public final List paymentIds;

    public MarkPaymentsSynced(PaymentRepository repository, List paymentIds, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.paymentIds = paymentIds;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The incoming value is dropped because this task never reads a scope.
        return new MarkPaymentsSynced(this.repository, this.paymentIds, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Whatever invokeSuspend returns is discarded; the caller always gets the object held in
        // unit.
        MarkPaymentsSynced copy = (MarkPaymentsSynced) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        rw.g_2.O(result);
        SqlPlaceholders store = this.repository.store;
        Instant timestamp = UiHelpers2.now();
        Collection ids = (Collection) this.paymentIds;
        StringBuilder sb = new StringBuilder();
        sb.append("\n        |UPDATE paymentEntity\n        |SET synced_at = ?\n        |WHERE payment_id IN ");
        // Each id needs its own placeholder, so the SQL text changes with the list size. For
        // example, three ids need three slots in the IN list.
        String placeholders = SqlPlaceholders.createArguments(ids.size());
        sb.append(placeholders);
        sb.append("\n        ");
        // This removes the indentation up to each '|', so the statement starts at UPDATE.
        String sql = CoroutineBuilders.trimMargin(sb.toString());
        ids.size();
        DeferredBinder binder = new DeferredBinder(timestamp, ids, store, 19);
        QueryDatabase queryDatabase = (QueryDatabase) store.driver;
        // The identifier is null because the text varies with the list size, so it cannot be
        // cached under one fixed key.
        queryDatabase.execute(null, sql, binder);
        // Listeners on paymentEntity queries are told after the write so that observing queries
        // re-run.
        store.notifyQueries(QueryLambda.paymentEntityQuery1, -1733133522);
        return kotlin.Unit.INSTANCE;
    }
}
