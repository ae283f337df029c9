/*
 * Continuation object for a suspended call to ProductSyncClient.fetchStorageProducts; whenever the
 * coroutine resumes, it re-enters that method with null and this object.
 */
package app.products.update;

import app.util.ResultBoxing;
import java.io.Serializable;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductsFetchContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ProductSyncClient source;

    public ProductsFetchContinuation(ProductSyncClient productSyncClient, Continuation continuation) {
        super(continuation);
        this.source = productSyncClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // result is stored before fetchStorageProducts is called, so the value is already on this
        // object when the call receives it.
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object fetchStorageProducts = this.source.fetchStorageProducts(null, this);
        return fetchStorageProducts == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchStorageProducts : ResultBoxing.boxResult(fetchStorageProducts);
    }
}
