/*
 * Marks the given orders as synced in the repository's order-history queries, stamping them with
 * the current instant. The work runs inside a try block, so the caller gets a Result holding Unit
 * on success, or holding the g_2.q value for a caught throwable.
 */
package app.session.data;

import app.db.OrderHistoryQueries;
import app.ui9.UiHelpers2;

import ay.Function2;

import app.time.s_2;

import java.util.Collection;
import java.util.List;

import nx.Result;
import nx.Unit;

import app.url.g_2;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.SuspendLambda;

import x00.CoroutineScope;

public final class SaveOrdersTransaction
extends SuspendLambda
implements Function2 {
    public Object L$0;
    public final /* synthetic */ List $orders;
    public final /* synthetic */ SessionRepository this$0;

    public SaveOrdersTransaction(SessionRepository sessionRepository, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sessionRepository;
        this.$orders = list;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        SaveOrdersTransaction saveOrdersTransaction = new SaveOrdersTransaction(this.this$0, this.$orders, continuation);
        // The scope given to create lands in L$0; the list reference is passed to the new instance
        // as is.
        saveOrdersTransaction.L$0 = object;
        return saveOrdersTransaction;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        SaveOrdersTransaction saveOrdersTransaction = this;
        return ((SaveOrdersTransaction)saveOrdersTransaction.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g_2.O(object);
        CoroutineScope coroutineScope = (CoroutineScope)this.L$0;
        SessionRepository sessionRepository = this.this$0;
        List list = this.$orders;
        try {
            object = sessionRepository.store;
            // One instant is read before the call and applied to the whole id collection; an empty
            // list is passed through with no check here.
            s_2 object2 = UiHelpers2.currentInstant();
            ((OrderHistoryQueries)object).markSyncedByIds(object2, (Collection)list);
            object = Unit.INSTANCE;
        }
        catch (Throwable throwable) {
            object = g_2.q(throwable);
        }
        return new Result(object);
    }
}
