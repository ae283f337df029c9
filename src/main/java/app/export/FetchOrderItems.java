/*
 * Provides a suspend lambda that loads the product rows of one order and converts each row with
 * ToLocationKt.toLocation. The order id is captured at construction and carried into each copy
 * made by create. invoke builds that copy and runs its body at once, and the body never suspends,
 * so it returns the finished list directly.
 */
package app.export;

import app.data.AppDatabase;

import app.orders4.OrderProduct;
import app.orders4.OrderProductQueries;

import app.util.ToLocationKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.UUID;

public final class FetchOrderItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UUID orderId;
    public final ProductRepository repository;

    public FetchOrderItems(ProductRepository repository, UUID orderId, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.orderId = orderId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The order id travels with each copy, so every invocation queries the same order.
        return new FetchOrderItems(this.repository, this.orderId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchOrderItems) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        OrderProductQueries storeQueries = ((AppDatabase) this.repository.getDatabase()).getOrderProductQueries();
        storeQueries.getClass();
        java.util.UUID uuid = this.orderId;
        // A null order id fails here, before the query is built.
        Intrinsics.checkNotNullParameter(uuid, "orderId");
        java.lang.Iterable iterable = storeQueries.orderProducts(uuid).executeAsList();
        // Capacity is the row count when the result is a Collection and 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (OrderProduct orderProduct : (java.lang.Iterable<OrderProduct>) iterable) {
            arrayList.add(ToLocationKt.toLocation(orderProduct));
        }
        return arrayList;
    }
}
