/*
 * Registers a change listener on the repository's order-history queries, built from the given
 * orders, the repository and one timestamp taken at call time. Success is reported as Unit inside
 * a Result; any throwable raised in the try block is caught, and its g_2.q value is returned in
 * the Result instead.
 */
package app.session.data;

import app.db.OrderHistoryQueries;
import app.render.MultiLambda2;
import app.ui9.UiHelpers2;
import app.util.AppUtils2;

import ay.Function2;

import app.time.s_2;

import java.util.List;

import nx.Result;
import nx.Unit;

import app.url.g_2;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.SuspendLambda;

import x00.CoroutineScope;

public final class OrderListSyncTransaction
extends SuspendLambda
implements Function2 {
    public Object L$0;
    public final /* synthetic */ List $orders;
    public final /* synthetic */ SessionRepository this$0;

    public OrderListSyncTransaction(SessionRepository sessionRepository, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sessionRepository;
        this.$orders = list;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        OrderListSyncTransaction orderListSyncTransaction = new OrderListSyncTransaction(this.this$0, this.$orders, continuation);
        // The scope given to create is kept in L$0; the orders list and repository references are
        // passed to the new instance unchanged.
        orderListSyncTransaction.L$0 = object;
        return orderListSyncTransaction;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        OrderListSyncTransaction orderListSyncTransaction = this;
        return ((OrderListSyncTransaction)orderListSyncTransaction.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object serializable;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g_2.O(object);
        CoroutineScope coroutineScope = (CoroutineScope)this.L$0;
        SessionRepository sessionRepository = this.this$0;
        List list = this.$orders;
        try {
            serializable = sessionRepository.store;
            // The instant is read once here, before bindChangeListener runs, and passed in
            // together with the list and repository.
            s_2 timestamp = UiHelpers2.currentInstant();
            AppUtils2.bindChangeListener((OrderHistoryQueries)serializable, new MultiLambda2(list, sessionRepository, timestamp, 27));
            // The local first held the store and is reused for the success value.
            serializable = Unit.INSTANCE;
        }
        catch (Throwable throwable) {
            serializable = g_2.q(throwable);
        }
        return new Result(serializable);
    }
}
