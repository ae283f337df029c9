/*
 * Suspend lambda that stamps synced_at with the current or cached time on every expense whose id
 * is in the given list. The IN clause gets one placeholder per id, and notifyEmitter is called
 * afterward. Nothing is caught here, so a failure reaches the caller, and success returns plain
 * Unit rather than a Result.
 */
package app.expense.store;

import ay.Function2;

import java.util.List;

import app.time.Timestamp;
import app.ui9.UiHelpers2;
import app.database.migration.QueryDatabase;
import app.obberel.DeferredBinder;
import app.orders4.EntityEmitter;

import d6.SqlPlaceholders;

import nx.Unit;

import app.url.ResultKt;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.SuspendLambda;

import x00.CoroutineScope;

import xv.Intrinsics;

import app.util.CoroutineBuilders;

public final class MarkExpensesSyncedAction extends SuspendLambda implements Function2 {
    public final List $expenseIds;
    public final ApiRepository this$0;

    public MarkExpensesSyncedAction(ApiRepository apiRepository, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = apiRepository;
        this.$expenseIds = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope object is not kept, since invokeSuspend never reads it.
        return new MarkExpensesSyncedAction(this.this$0, this.$expenseIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkExpensesSyncedAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SqlPlaceholders sqlPlaceholders = this.this$0.client;
        Timestamp cachedOrNow = UiHelpers2.getCachedOrNow();
        List list = this.$expenseIds;
        // A null list throws here, before any SQL text is built.
        Intrinsics.checkNotNullParameter(list, "expensesIds");
        int size = list.size();
        StringBuilder sb = new StringBuilder();
        sb.append("\n        |UPDATE expenseEntity\n        |SET synced_at = ?\n        |WHERE expense_id IN ");
        // placeholders is given the list size, so three ids ask for three placeholders for the
        // binder to fill from the list.
        sb.append(SqlPlaceholders.placeholders(size));
        sb.append("\n        ");
        String sql = CoroutineBuilders.trimIndent(sb.toString());
        ((QueryDatabase) sqlPlaceholders.driver).query(null, sql, new DeferredBinder(cachedOrNow, list, sqlPlaceholders, 16));
        sqlPlaceholders.notifyEmitter(EntityEmitter.emitter10, 314995950);
        return Unit.INSTANCE;
    }
}
