/*
 * Suspend lambda that reads the unit of the most recently created product and returns it inside a
 * Result. invoke builds a fresh copy through create, which keeps the CoroutineScope in L$0, and
 * then runs invokeSuspend with Unit. The body finishes on its first call without suspending. Any
 * Throwable from the query becomes a failed Result instead of being thrown.
 */
package app.photos;

import app.database.LazySqlCursor;
import app.measure.MeasureUnit;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.ae_2;

public final class LatestProductUnitQuery extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Result<? extends MeasureUnit>>, Object> {
    public Object L$0;
    public final ItemRepository this$0;

    public LatestProductUnitQuery(ItemRepository itemRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = itemRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        LatestProductUnitQuery latestProductUnitQuery = new LatestProductUnitQuery(this.this$0, continuation);
        latestProductUnitQuery.L$0 = obj;
        return latestProductUnitQuery;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Result<? extends MeasureUnit>> continuation) {
        return ((LatestProductUnitQuery) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the try, so it is not folded into the
        // returned Result.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        ItemRepository itemRepository = this.this$0;
        try {
            d6.h_2 productQueries = itemRepository.dao;
            // The SELECT orders by created_at descending with LIMIT 1, so at most one row is read.
            // The call also receives the table name productEntity, the source name products.sq,
            // the query name, and a LazySqlCursor built from 24 and the dao.
            obj2 = ae_2.r(1001573255, new String[]{"productEntity"}, productQueries.a, "products.sq", "getLatestProductUnit",
                    "SELECT unit FROM productEntity\nORDER BY created_at DESC\nLIMIT 1", new LazySqlCursor(24, productQueries)).e();
        } catch (Throwable th) {
            obj2 = ResultKt.createFailure(th);
        }
        return new Result(obj2);
    }
}
