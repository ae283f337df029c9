/*
 * Loads the categories returned for one product id as a coroutine body. A CategoryQueries built
 * over the repository's category queries maps rows to CategoryEntity through a CursorMapper. Each
 * entity is then converted with AppUtils2.toDataModel into a new list. The list, or any exception
 * thrown while querying or converting, is wrapped in a Result, so nothing escapes invokeSuspend as
 * a throw apart from a failure delivered on resumption.
 */
package catalog.db;

import app.orders4.CategoryEntity;
import app.orders4.CategoryQueries;
import app.orders4.CursorMapper;
import app.orders4.EntityFactory;
import app.orders4.StoreQueries;
import app.util.AppUtils2;
import ay.Function2;
import java.util.ArrayList;
import java.util.UUID;
import nx.Result;
import nx.Unit;
import ox.CollectionsKt;
import app.url.ResultKt;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.SuspendLambda;
import x00.CoroutineScope;
import xv.Intrinsics;

public final class GetCategoriesByProduct extends SuspendLambda implements Function2 {
    public Object scope;
    public final UUID productId;
    public final CategoryRepositoryImpl repository;

    public GetCategoriesByProduct(CategoryRepositoryImpl categoryRepositoryImpl, UUID uuid, Continuation continuation) {
        super(2, continuation);
        this.repository = categoryRepositoryImpl;
        this.productId = uuid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GetCategoriesByProduct getCategoriesByProduct = new GetCategoriesByProduct(this.repository, this.productId, continuation);
        getCategoriesByProduct.scope = obj;
        return getCategoriesByProduct;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetCategoriesByProduct) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumption failure is rethrown here, outside the try, unlike errors from the query.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CategoryRepositoryImpl categoryRepositoryImpl = this.repository;
        UUID uuid = this.productId;
        try {
            StoreQueries storeQueries = categoryRepositoryImpl.categoryQueries;
            storeQueries.getClass();
            // A null productId fails inside the try and becomes a failed Result.
            Intrinsics.checkNotNullParameter(uuid, "productId");
            CategoryQueries categoryQueries = new CategoryQueries(storeQueries, uuid, new CursorMapper(EntityFactory.CATEGORY_2, storeQueries, 1), 0);
            Iterable<CategoryEntity> iterable = (Iterable) categoryQueries.executeAsList();
            // Capacity is the iterable's size when it is a collection, otherwise 10; a query
            // returning 3 rows gives a list of capacity 3.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (CategoryEntity categoryEntity : iterable) {
                // Rows keep the query's order and none are filtered here, so an empty query gives
                // an empty list wrapped as success.
                arrayList.add(AppUtils2.toDataModel(categoryEntity));
            }
            obj = arrayList;
        } catch (Throwable th) {
            // Conversion errors from toDataModel end up here too, so a single bad row turns the
            // whole call into a failure.
            obj = ResultKt.createFailure(th);
        }
        return new Result(obj);
    }
}
