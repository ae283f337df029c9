/*
 * Continuation object for a suspended call to ProductSyncClient.pushProducts. When resumed,
 * invokeSuspend records the result, flags the state and re-enters pushProducts with null and this
 * object as its continuation.
 */
package app.products.update;

import app.util.ResultBoxing;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductsClearContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ProductSyncClient source;

    public ProductsClearContinuation(ProductSyncClient productSyncClient, Continuation continuation) {
        super(continuation);
        this.source = productSyncClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the low bits of state stay
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        Object pushProducts = this.source.pushProducts(null, this);
        return pushProducts == CoroutineSingletons.COROUTINE_SUSPENDED ? pushProducts : ResultBoxing.boxResult(pushProducts);
    }
}
