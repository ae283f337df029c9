/*
 * Loads the categories returned for the stored id as a coroutine body. A CategoryQueries, in the
 * form selected by its last argument, maps rows to CategoryEntity. Each entity is converted with
 * AppUtils2.toDataModel. The list, or any exception caught on the way, is wrapped in a Result, so
 * callers read success or failure from the Result rather than from a throw.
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

public final class GetProductCategories extends SuspendLambda implements Function2 {
    public Object scope;
    public final UUID id;
    public final CategoryRepositoryImpl repository;

    public GetProductCategories(CategoryRepositoryImpl categoryRepositoryImpl, UUID uuid, Continuation continuation) {
        super(2, continuation);
        this.repository = categoryRepositoryImpl;
        this.id = uuid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GetProductCategories getProductCategories = new GetProductCategories(this.repository, this.id, continuation);
        getProductCategories.scope = obj;
        return getProductCategories;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetProductCategories) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumption failure is rethrown before the try and is not wrapped.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CategoryRepositoryImpl categoryRepositoryImpl = this.repository;
        UUID uuid = this.id;
        try {
            StoreQueries storeQueries = categoryRepositoryImpl.categoryQueries;
            // Unlike GetCategoriesByProduct, the id is not null-checked here, so a null id reaches
            // the query unchanged.
            storeQueries.getClass();
            EntityFactory factory = EntityFactory.CATEGORY_6;
            // The query is built with the stored id and a CursorMapper that produces
            // CategoryEntity rows.
            CategoryQueries categoryQueries = new CategoryQueries(storeQueries, uuid, new CursorMapper(factory, storeQueries, 5), 2);
            Iterable<CategoryEntity> iterable = (Iterable) categoryQueries.executeAsList();
            // The initial size comes from the row count when known, otherwise 10.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (CategoryEntity categoryEntity : iterable) {
                // Each row is converted in query order, and none are skipped.
                arrayList.add(AppUtils2.toDataModel(categoryEntity));
            }
            obj = arrayList;
        } catch (Throwable th) {
            // An exception raised anywhere in the try, whether from the query or the conversion,
            // becomes a failed Result.
            obj = ResultKt.createFailure(th);
        }
        return new Result(obj);
    }
}
