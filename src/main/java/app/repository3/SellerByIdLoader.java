/*
 * Loads one seller by its UUID through the repository's dataSource and returns the row as a boxed
 * result. The lambda takes a CoroutineScope, which create stores in L$0, and it runs the query in
 * one pass without suspending. Any exception, including a failed null check, is caught and turned
 * into a failure value instead of being thrown.
 */
package app.repository3;

import app.util.ResultBoxing;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.orders4.ProductSetRowMapper;
import app.orders4.SellerFactory;
import app.orders4.SellerQueries;

public final class SellerByIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final LocalSyncRepository this$0;
    public final java.util.UUID sellerId;

    public SellerByIdLoader(LocalSyncRepository localSyncRepository, java.util.UUID uuid, Continuation continuation) {
        super(2, continuation);
        this.this$0 = localSyncRepository;
        this.sellerId = uuid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SellerByIdLoader sellerLoader = new SellerByIdLoader(this.this$0, this.sellerId, continuation);
        sellerLoader.L$0 = obj;
        return sellerLoader;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SellerByIdLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, outside the try block, before any query runs.
        ResultKt.throwOnFailure(obj);

        CoroutineScope scope = (CoroutineScope) this.L$0;
        LocalSyncRepository repository = this.this$0;
        java.util.UUID uuid = this.sellerId;
        try {
            SellerQueries sourceDB = repository.dataSource;
            // getClass throws NullPointerException if dataSource is null, and the catch below
            // turns that into a failure.
            sourceDB.getClass();
            java.util.UUID sellerId = uuid;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sellerId, "sellerId");

            SellerFactory factory = SellerFactory.DEFAULT;
            ProductSetRowMapper mapper = new ProductSetRowMapper(factory, sourceDB, 0);

            obj = sourceDB.getSellerById(sellerId, mapper).executeAsOneOrNull();
        } catch (Throwable throwable) {
            obj = ResultKt.createFailure(throwable);
        }

        // The row and a failure from createFailure both go through ResultBoxing.boxResult, so the
        // caller always gets one return shape.
        return ResultBoxing.boxResult(obj);
    }
}
