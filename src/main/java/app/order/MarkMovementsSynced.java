/*
 * Coroutine body that builds an UPDATE on productMovementEntity whose IN list has one placeholder
 * per movement id, runs it on the dao's driver with a DeferredBinder holding the timestamp and
 * ids, then notifies productMovement listeners. Nothing is caught, so a SQL failure propagates out
 * of invokeSuspend and invoke.
 */
package app.order;

import java.util.Collection;
import java.util.List;

import app.database.migration.QueryDatabase;
import app.obberel.DeferredBinder;
import app.orders4.QueryLambda;
import app.sql.SqlPlaceholders;
import app.time.Timestamp;
import app.ui9.UiHelpers2;
import app.util.CoroutineBuilders;

/**
 * Marks movements as synced. Those rows then drop out of getWelriZaToSynchronize until
 * updated_at moves past synced_at again.
 */
public final class MarkMovementsSynced extends tx.h_2 implements ay.o_2 {
    public final OrderRepository repository;
    public final List movementIds;

    public MarkMovementsSynced(OrderRepository repository, List movementIds, rx.d_2 completion) {
        super(2, completion);
        this.repository = repository;
        this.movementIds = movementIds;
    }

    @Override
    public final rx.d_2 create(Object value, rx.d_2 completion) {
        MarkMovementsSynced copy = new MarkMovementsSynced(this.repository, this.movementIds, completion);
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MarkMovementsSynced copy = (MarkMovementsSynced) create((x00.b0_2) scope, (rx.d_2) completion);
        nx.x_2 unit = nx.x_2.a;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        sx.a_2 coroutineSingletons = sx.a_2.COROUTINE_SUSPENDED;
        rw.g_2.O(result);
        SqlPlaceholders sqlPlaceholders = this.repository.dao;
        Timestamp timestamp = UiHelpers2.now();
        Collection ids = (Collection) this.movementIds;
        StringBuilder sb = new StringBuilder();
        sb.append("\n        |UPDATE productMovementEntity\n        |SET synced_at = ?\n        |WHERE movement_id IN ");
        // createArguments receives the id count, so the SQL text differs with list size; three ids
        // give an IN list with three placeholders.
        String placeholders = SqlPlaceholders.createArguments(ids.size());
        sb.append(placeholders);
        sb.append("\n        ");
        String sql = CoroutineBuilders.trimMargin(sb.toString());
        ids.size();
        DeferredBinder binder = new DeferredBinder(timestamp, ids, sqlPlaceholders, 21);
        ((QueryDatabase) sqlPlaceholders.driver).execute(null, sql, binder);
        // Listeners are told only after execute returns, so observers that re-query see the new
        // synced_at values.
        sqlPlaceholders.notifyQueries(QueryLambda.productMovementQuery3, 1888107853);
        return nx.x_2.a;
    }
}
