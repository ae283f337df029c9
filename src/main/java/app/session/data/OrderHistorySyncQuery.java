/*
 * Loads every order-history row that still needs syncing and turns each into a model with
 * copyToModel, keeping the query's updated_at order. The rows come from a named query on
 * orderHistoryEntity, run through the store's driver. The list, or the g_2.q value for a caught
 * throwable, is handed back inside a Result.
 */
package app.session.data;

import app.orders4.OrderHistoryEntity;
import app.orders4.OrderHistoryFactory;
import app.db.OrderHistoryQueries;
import app.orders4.RowMapper;
import app.util.ComposeScreensKt;
import app.util.ScreenComposablesKt;

import ay.Function2;

import java.util.ArrayList;

import nx.Result;
import nx.Unit;

import ox.CollectionsKt;

import app.url.g_2;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.SuspendLambda;

import x00.CoroutineScope;

public final class OrderHistorySyncQuery
extends SuspendLambda
implements Function2 {
    public Object L$0;
    public final /* synthetic */ SessionRepository this$0;

    public OrderHistorySyncQuery(SessionRepository sessionRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sessionRepository;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        OrderHistorySyncQuery orderHistorySyncQuery = new OrderHistorySyncQuery(this.this$0, continuation);
        orderHistorySyncQuery.L$0 = object;
        return orderHistorySyncQuery;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        OrderHistorySyncQuery orderHistorySyncQuery = this;
        return ((OrderHistorySyncQuery)orderHistorySyncQuery.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g_2.O(object);
        CoroutineScope coroutineScope = (CoroutineScope)this.L$0;
        SessionRepository sessionRepository = this.this$0;
        Object result;
        try {
            OrderHistoryQueries queries = sessionRepository.store;
            OrderHistoryFactory factory = OrderHistoryFactory.ALTERNATE;
            // A row qualifies when synced_at is NULL or updated_at is later than synced_at; the IS
            // NULL test is needed because a comparison with NULL is never true in SQL. For
            // example, synced_at 5 with updated_at 7 is picked, while updated_at 5 is not.
            Iterable rows = (Iterable)ScreenComposablesKt.createDatabaseQuery(1508887531, new String[]{"orderHistoryEntity"}, queries.driver,
                    "order_history.sq", "getOrderHistoryToSynchronize",
                    "SELECT * FROM orderHistoryEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at",
                    new RowMapper(factory, queries, 1)).c();
            // Capacity comes from collectionSizeOrDefault with 10 as the fallback; no rows yields
            // an empty list, not an error.
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
            result = list;
            for (OrderHistoryEntity entity : (Iterable<OrderHistoryEntity>)rows) {
                list.add(ComposeScreensKt.copyToModel(entity));
            }
        }
        catch (Throwable throwable) {
            // If copyToModel throws partway, this replaces the partly filled list, so a caller
            // never gets a partial result.
            result = g_2.q(throwable);
        }
        return new Result(result);
    }
}
