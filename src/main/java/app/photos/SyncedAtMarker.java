/*
 * Suspend lambda that stamps synced_at with the current time on each productEntity row whose
 * product_id belongs to one of $products. It collects the ids, builds an UPDATE whose IN clause is
 * completed by d6.h_2.a(list.size()), and runs it with an OrderIdsBinder that holds the timestamp
 * and the ids. invoke discards the return value of invokeSuspend and returns Unit. There is no try
 * block, so failures reach the caller as exceptions.
 */
package app.photos;

import java.util.ArrayList;
import java.util.List;

import products.form.Product;
import app.clock.Clocks;
import app.orders4.OrderIdsBinder;
import app.orders4.ProductQueries;
import app.orders4.ProductQueryLambdas;
import app.time.Timestamp;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SyncedAtMarker extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List<Product> $products;
    public final ItemRepository this$0;

    public SyncedAtMarker(ItemRepository itemRepository, List<Product> list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = itemRepository;
        this.$products = list;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SyncedAtMarker(this.this$0, this.$products, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        SyncedAtMarker syncedAtMarker = (SyncedAtMarker) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        syncedAtMarker.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProductQueries productQueries = this.this$0.dao;
        Timestamp now = Clocks.now();
        Iterable<Product> iterable = this.$products;
        // collectionSizeOrDefault presizes the list to the product count when $products is a
        // Collection, and to 10 otherwise.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Product product : iterable) {
            list.add(product.productId);
        }
        // trimMargin strips each line's leading whitespace up to the | and drops the blank first
        // and last lines, which leaves a three-line statement.
        String p = StringsKt.trimMargin("\n        |UPDATE productEntity\n        |SET synced_at = ?\n        |WHERE product_id IN "
                + d6.h_2.a(list.size()) + "\n        ", "|");
        list.size();
        OrderIdsBinder orderIdsBinder = new OrderIdsBinder(now, list, productQueries, 1);
        ((h6.h_2) productQueries.a).c(null, p, orderIdsBinder);
        productQueries.b(ProductQueryLambdas.syncedAtTables, -1933222485);
        return Unit.INSTANCE;
    }
}
