/*
 * Suspend lambda that sets a product's purchase_price and updated_at in productEntity and returns
 * the outcome as a Result<Unit>. create carries $price and $productId into each copy and keeps the
 * CoroutineScope in L$0. invoke makes a copy and runs invokeSuspend with Unit. The body finishes
 * without suspending, and any Throwable from the update becomes a failed Result.
 */
package app.photos;

import java.util.UUID;

import app.clock.Clocks;
import app.orders4.ProductQueryLambdas;
import app.orders4.QueryLambda;
import app.time.Timestamp;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PurchasePriceUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Result<? extends Unit>>, Object> {
    public final double $price;
    public final UUID $productId;
    public Object L$0;
    public final ItemRepository this$0;

    public PurchasePriceUpdate(ItemRepository itemRepository, double d2, UUID uuid, Continuation continuation) {
        super(2, continuation);
        this.this$0 = itemRepository;
        this.$price = d2;
        this.$productId = uuid;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        PurchasePriceUpdate purchasePriceUpdate = new PurchasePriceUpdate(this.this$0, this.$price, this.$productId, continuation);
        purchasePriceUpdate.L$0 = obj;
        return purchasePriceUpdate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Result<? extends Unit>> continuation) {
        return ((PurchasePriceUpdate) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, outside the try, so it is not turned into a
        // Result.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        ItemRepository itemRepository = this.this$0;
        double d2 = this.$price;
        UUID uuid = this.$productId;
        try {
            d6.h_2 productQueries = itemRepository.dao;
            // The time is read once, and that single timestamp is written as updated_at.
            Timestamp now = Clocks.now();
            Double price = new Double(d2);
            Integer identifier = 1031103731;
            // QueryLambda receives the price, the timestamp and the product id in the same order
            // as the three ? marks in the statement: purchase_price, updated_at, then product_id.
            QueryLambda queryLambda = new QueryLambda(price, now, productQueries, uuid, 3);
            ((h6.h_2) productQueries.a)
                    .c(identifier, "UPDATE productEntity\nSET purchase_price = ?,\nupdated_at = ?\nWHERE product_id = ?",
                    queryLambda);
            // b is given ProductQueryLambdas.purchasePriceTables together with the same number,
            // 1031103731, that the UPDATE statement above is issued with.
            productQueries.b(ProductQueryLambdas.purchasePriceTables, 1031103731);
            obj2 = Unit.INSTANCE;
        } catch (Throwable th) {
            obj2 = ResultKt.createFailure(th);
        }
        return new Result(obj2);
    }
}
