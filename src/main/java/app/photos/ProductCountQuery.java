/*
 * Suspend lambda that counts the productEntity rows whose deleted_at is null and returns the count
 * as a Long. Unlike the Result-returning lambdas in this package, it has no try block, so a query
 * failure reaches the caller as an exception. create keeps no CoroutineScope because the body
 * never reads one.
 */
package app.photos;

import app.orders4.ProductQueryLambdas;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.ae_2;

public final class ProductCountQuery extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Long>, Object> {
    public final ItemRepository this$0;

    public ProductCountQuery(ItemRepository itemRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = itemRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ProductCountQuery(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Long> continuation) {
        return ((ProductCountQuery) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is thrown here before the query runs.
        ResultKt.throwOnFailure(obj);
        d6.h_2 productQueries = this.this$0.dao;
        Long l = (Long) ae_2.r(-370663382, new String[]{"productEntity"}, productQueries.a, "products.sq", "getProductsSize",
                "SELECT COUNT(*) FROM productEntity\nWHERE deleted_at IS NULL", ProductQueryLambdas.countMapper).e();
        // A null from the query becomes 0L, so this lambda never returns null. A count such as 7
        // is returned as 7.
        long count = l != null ? l.longValue() : 0L;
        return new Long(count);
    }
}
