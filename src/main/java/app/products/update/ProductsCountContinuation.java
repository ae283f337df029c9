/*
 * Continuation object for a suspended call to ProductSyncClient.fetchProductsPage. invokeSuspend
 * stores the incoming result, flags state and calls fetchProductsPage again with null, 0 and this
 * object.
 */
package app.products.update;

import app.util.ResultBoxing;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductsCountContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ProductSyncClient source;

    public ProductsCountContinuation(ProductSyncClient productSyncClient, Continuation continuation) {
        super(continuation);
        this.source = productSyncClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object fetchProductsPage = this.source.fetchProductsPage(null, 0, this);
        // A COROUTINE_SUSPENDED marker is handed back unchanged, and any other value goes through
        // ResultBoxing.boxResult first.
        return fetchProductsPage == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchProductsPage : ResultBoxing.boxResult(fetchProductsPage);
    }
}
