/*
 * Lists the product-category links for one category id as a coroutine body. A SqlQuery over the
 * repository's product-category queries maps rows to SPProductCategory. Each row is copied into a
 * ProductCategory. Unlike the sibling lambdas, this class has no try block and no Result wrapper:
 * it returns the raw list, and any exception propagates out of invokeSuspend. create ignores the
 * scope argument, so no scope is kept.
 */
package catalog.db;

import app.orders4.PaymentQueryLambda;
import app.orders4.SPProductCategory;
import app.orders4.SqlQuery;
import app.orders4.SyncQueries;
import app.rules.ValueFactories;
import ay.Function2;
import categories.ProductCategory;
import java.util.ArrayList;
import java.util.UUID;
import nx.Unit;
import ox.CollectionsKt;
import app.url.ResultKt;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.SuspendLambda;
import x00.CoroutineScope;
import xv.Intrinsics;

public final class GetCategoryProducts extends SuspendLambda implements Function2 {
    public final UUID categoryId;
    public final CategoryRepositoryImpl repository;

    public GetCategoryProducts(CategoryRepositoryImpl categoryRepositoryImpl, UUID uuid, Continuation continuation) {
        super(2, continuation);
        this.repository = categoryRepositoryImpl;
        this.categoryId = uuid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetCategoryProducts(this.repository, this.categoryId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetCategoryProducts) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SyncQueries syncQueries = this.repository.productCategoryQueries;
        syncQueries.getClass();
        UUID uuid = this.categoryId;
        // A null categoryId throws straight out of invokeSuspend, because nothing here catches it.
        Intrinsics.checkNotNullParameter(uuid, "categoryId");
        Iterable<SPProductCategory> iterable = (Iterable) new SqlQuery(syncQueries, uuid, new PaymentQueryLambda(ValueFactories.FACTORY_19, 25, syncQueries)).executeAsList();
        // Capacity is the row count when known, otherwise 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (SPProductCategory productCategoryEntity : iterable) {
            Intrinsics.checkNotNullParameter(productCategoryEntity, "<this>");
            // The constructor takes categoryId first and then productId; both are UUIDs, so
            // swapping the order would compile and silently mix the ids.
            ProductCategory productCategory = new ProductCategory(productCategoryEntity.categoryId, productCategoryEntity.productId);
            arrayList.add(productCategory);
        }
        // An empty query yields an empty list.
        return arrayList;
    }
}
