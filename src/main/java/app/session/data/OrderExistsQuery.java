/*
 * Answers whether an order exists by running an OrderHistoryQuery with the exists mapper over the
 * repository's store. invoke builds a fresh instance through create and runs its body at once, so
 * each call gets its own state; a null query result is reported as false.
 */
package app.session.data;

import app.orders4.EntityEmitter;
import app.orders4.OrderHistoryQuery;

import ay.Function2;

import java.util.UUID;

import nx.Unit;

import app.url.g_2;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.SuspendLambda;

import x00.CoroutineScope;

public final class OrderExistsQuery
extends SuspendLambda
implements Function2 {
    public final /* synthetic */ UUID $orderId;
    public final /* synthetic */ SessionRepository this$0;

    public OrderExistsQuery(SessionRepository sessionRepository, UUID orderId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sessionRepository;
        this.$orderId = orderId;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Only the repository and order id are copied; unlike the other lambdas here, the scope
        // argument is not stored.
        return new OrderExistsQuery(this.this$0, this.$orderId, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        OrderExistsQuery orderExistsQuery = this;
        return ((OrderExistsQuery)orderExistsQuery.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g_2.O(object);
        object = new OrderHistoryQuery(this.this$0.store, this.$orderId, EntityEmitter.EXISTS_MAPPER, 0).e();
        // A null from e() maps to false, so this body never returns null.
        return object != null ? (Boolean)object : false;
    }
}
