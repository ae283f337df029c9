/*
 * Loads the top-level categories as a coroutine body. It runs an inline query over the
 * repository's category queries, whose rows a CursorMapper turns into CategoryEntity. Each entity
 * is converted with AppUtils2.toDataModel into a new list. The list, or any exception caught while
 * querying or converting, is returned inside a Result.
 */
package catalog.db;

import app.orders4.CategoryEntity;
import app.orders4.CursorMapper;
import app.orders4.EntityFactory;
import app.orders4.StoreQueries;
import app.util.AppUtils2;
import ay.Function2;
import java.util.ArrayList;
import nx.Result;
import nx.Unit;
import ox.CollectionsKt;
import app.url.ResultKt;
import rx.Continuation;
import app.util.ae_2;
import sx.CoroutineSingletons;
import tx.SuspendLambda;
import x00.CoroutineScope;

public final class GetParentCategories extends SuspendLambda implements Function2 {
    public Object scope;
    public final CategoryRepositoryImpl repository;

    public GetParentCategories(CategoryRepositoryImpl categoryRepositoryImpl, Continuation continuation) {
        super(2, continuation);
        this.repository = categoryRepositoryImpl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GetParentCategories getParentCategories = new GetParentCategories(this.repository, continuation);
        getParentCategories.scope = obj;
        return getParentCategories;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetParentCategories) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumption failure is rethrown here, outside the try block.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CategoryRepositoryImpl categoryRepositoryImpl = this.repository;
        try {
            StoreQueries storeQueries = categoryRepositoryImpl.categoryQueries;
            EntityFactory factory = EntityFactory.CATEGORY_5;
            CursorMapper cursorMapper = new CursorMapper(factory, storeQueries, 4);
            // The SQL filter decides the rows: parent_category_id IS NULL keeps only roots, and
            // deleted_at IS NULL drops categories soft-deleted by SoftDeleteCategoriesAction,
            // whose rows otherwise remain in the table.
            Iterable<CategoryEntity> iterable = (Iterable) ae_2.r(1108185235, new String[]{"categoryEntity"}, storeQueries.a, "categories.sq",
                    "getParentCategories",
                    "SELECT * FROM categoryEntity\nWHERE parent_category_id IS NULL\nAND deleted_at IS NULL",
                    cursorMapper).executeAsList();
            // Capacity is the row count when the result is a collection, otherwise 10; no roots
            // give an empty list.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (CategoryEntity categoryEntity : iterable) {
                // Rows keep the query order, and each is converted on its own.
                arrayList.add(AppUtils2.toDataModel(categoryEntity));
            }
            obj = arrayList;
        } catch (Throwable th) {
            // Any error from the query or from the conversion turns the whole call into a failed
            // Result.
            obj = ResultKt.createFailure(th);
        }
        return new Result(obj);
    }
}
