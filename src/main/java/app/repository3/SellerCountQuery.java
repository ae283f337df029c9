/*
 * Counts the sellers in the repository's dataSource and returns the count as a Long, boxed through
 * ResultBoxing. It runs in one pass under a CoroutineScope without suspending. Any exception from
 * the query becomes a failure value instead of propagating.
 */
package app.repository3;

import app.util.ResultBoxing;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.orders4.SellerQueries;

public final class SellerCountQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final LocalSyncRepository this$0;

    public SellerCountQuery(LocalSyncRepository localSyncRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = localSyncRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call keeps each scope in its own L$0.
        SellerCountQuery sellerQuery = new SellerCountQuery(this.this$0, continuation);
        sellerQuery.L$0 = obj;
        return sellerQuery;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SellerCountQuery) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the try block, so that error does not become a
        // failure result.
        ResultKt.throwOnFailure(obj);

        CoroutineScope scope = (CoroutineScope) this.L$0;
        LocalSyncRepository repository = this.this$0;

        try {
            SellerQueries sourceDB = repository.dataSource;

            // Casting to Number accepts whatever numeric type the query returns. For example, an
            // Integer 7 becomes the Long 7 below.
            Number result = (Number) sourceDB.getSellersCount().executeAsOne();

            obj = new Long(result.longValue());
        } catch (Throwable throwable) {
            obj = ResultKt.createFailure(throwable);
        }

        return ResultBoxing.boxResult(obj);
    }
}
