/*
 * Suspend lambda that soft-deletes one expense. It sets deleted_at and updated_at on the row with
 * the given expense id, using the current or cached time, then calls notifyEmitter with
 * EntityEmitter.emitter7. Any throwable is caught and returned as a failed Result rather than
 * thrown; success yields a Result of Unit.
 */
package app.expense.store;

import ay.Function2;

import app.database.migration.QueryDatabase;
import app.obberel.DeferredBinder;
import app.orders4.EntityEmitter;
import app.time.Timestamp;
import app.ui9.UiHelpers2;

import d6.SqlPlaceholders;

import java.util.UUID;

import nx.Result;
import nx.Unit;

import app.url.ResultKt;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.SuspendLambda;

import x00.CoroutineScope;

import xv.Intrinsics;

public final class DeleteExpenseAction extends SuspendLambda implements Function2 {
    public final UUID $expenseId;
    public Object scope;
    public final ApiRepository this$0;

    public DeleteExpenseAction(ApiRepository apiRepository, UUID uuid, Continuation continuation) {
        super(2, continuation);
        this.this$0 = apiRepository;
        this.$expenseId = uuid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DeleteExpenseAction deleteExpenseAction = new DeleteExpenseAction(this.this$0, this.$expenseId, continuation);
        deleteExpenseAction.scope = obj;
        return deleteExpenseAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteExpenseAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the lambda was resumed with, before any work is done.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ApiRepository apiRepository = this.this$0;
        UUID uuid = this.$expenseId;
        try {
            // obj is set to Unit first, so it stays the Result value unless a later step throws.
            obj = Unit.INSTANCE;
            SqlPlaceholders sqlPlaceholders = apiRepository.client;
            // The binder receives this timestamp and the id for the three placeholders in the
            // statement.
            Timestamp cachedOrNow = UiHelpers2.getCachedOrNow();
            // A null id fails here; the catch below turns it into a failed Result instead of an
            // exception.
            Intrinsics.checkNotNullParameter(uuid, "expenseId");
            ((QueryDatabase) sqlPlaceholders.driver).query(-929514490, "UPDATE expenseEntity\nSET deleted_at = ?,\nupdated_at = ?\nWHERE expense_id = ?", new DeferredBinder(cachedOrNow, sqlPlaceholders, uuid, 15));
            // The same number given to query is passed here as well.
            sqlPlaceholders.notifyEmitter(EntityEmitter.emitter7, -929514490);
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        return new Result(obj);
    }
}
