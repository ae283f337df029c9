/*
 * Fetches at most one category by id as a coroutine body. A CategoryQueries in its single-row form
 * maps the matching row to a CategoryEntity. When a row exists it is converted with
 * AppUtils2.toDataModel; otherwise the value is null. The outcome is always returned inside a
 * Result, so a missing category appears as success holding null, and any thrown error appears as a
 * failed Result.
 */
package catalog.db;

import app.orders4.CategoryEntity;
import app.orders4.CategoryQueries;
import app.orders4.CursorMapper;
import app.orders4.EntityFactory;
import app.orders4.StoreQueries;
import app.util.AppUtils2;
import ay.Function2;
import java.util.UUID;
import nx.Result;
import nx.Unit;
import app.url.ResultKt;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.SuspendLambda;
import x00.CoroutineScope;
import xv.Intrinsics;

public final class GetCategoryById extends SuspendLambda implements Function2 {
    public Object scope;
    public final UUID categoryId;
    public final CategoryRepositoryImpl repository;

    public GetCategoryById(CategoryRepositoryImpl categoryRepositoryImpl, UUID uuid, Continuation continuation) {
        super(2, continuation);
        this.repository = categoryRepositoryImpl;
        this.categoryId = uuid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GetCategoryById getCategoryById = new GetCategoryById(this.repository, this.categoryId, continuation);
        getCategoryById.scope = obj;
        return getCategoryById;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetCategoryById) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumption failure is rethrown here, outside the try block.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CategoryRepositoryImpl categoryRepositoryImpl = this.repository;
        UUID uuid = this.categoryId;
        try {
            StoreQueries storeQueries = categoryRepositoryImpl.categoryQueries;
            storeQueries.getClass();
            // A null id is caught below and returned as a failed Result, not thrown.
            Intrinsics.checkNotNullParameter(uuid, "categoryId");
            EntityFactory factory = EntityFactory.CATEGORY_4;
            CategoryQueries categoryQueries = new CategoryQueries(storeQueries, uuid, new CursorMapper(factory, storeQueries, 3), 1);
            // executeAsOneOrNull yields null when no row matches, which leads to the null branch
            // below.
            CategoryEntity categoryEntity = (CategoryEntity) categoryQueries.executeAsOneOrNull();
            if (categoryEntity != null) {
                obj = AppUtils2.toDataModel(categoryEntity);
            } else {
                // A Result holding null means the category is absent; only a caught exception
                // makes the Result a failure.
                obj = null;
            }
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        return new Result(obj);
    }
}
