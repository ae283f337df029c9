/*
 * Suspend lambda that hands the repository client to AppUtils2.bindChangeListener, together with a
 * MultiLambda2 built from the expense ids, the repository and one captured timestamp. The work
 * done by that lambda happens inside this call. A throwable from it is caught and returned as a
 * failed Result, and success yields a Result of Unit.
 */
package app.expense.store;

import ay.Function2;

import java.util.List;

import app.time.Timestamp;
import app.ui9.UiHelpers2;
import app.render.MultiLambda2;
import app.util.AppUtils2;

import d6.SqlPlaceholders;

import nx.Result;
import nx.Unit;

import app.url.ResultKt;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.SuspendLambda;

import x00.CoroutineScope;

public final class ReplaceExpensesTransaction extends SuspendLambda implements Function2 {
    public final List $expenseIds;
    public Object scope;
    public final ApiRepository this$0;

    public ReplaceExpensesTransaction(ApiRepository apiRepository, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = apiRepository;
        this.$expenseIds = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReplaceExpensesTransaction replaceExpensesTransaction = new ReplaceExpensesTransaction(this.this$0, this.$expenseIds, continuation);
        replaceExpensesTransaction.scope = obj;
        return replaceExpensesTransaction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReplaceExpensesTransaction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.scope;
        ApiRepository apiRepository = this.this$0;
        List list = this.$expenseIds;
        try {
            // The time is taken once, before the call, so the lambda sees one value however long
            // the call runs.
            Timestamp cachedOrNow = UiHelpers2.getCachedOrNow();
            SqlPlaceholders sqlPlaceholders = apiRepository.client;
            AppUtils2.bindChangeListener(sqlPlaceholders, new MultiLambda2(list, apiRepository, cachedOrNow, 26));
            // Unit is assigned only after bindChangeListener returns, so a throw leaves obj to the
            // catch below.
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        return new Result(obj);
    }
}
