/*
 * Marks the given category ids as synchronized at the current instant, as a coroutine body. It
 * calls markCategoriesSynced on the repository's category queries with one timestamp and the whole
 * id list. It returns Result(Unit) on success, or a failed Result holding any exception caught
 * during the call.
 */
package catalog.db;

import app.orders4.StoreQueries;
import app.ui9.UiHelpers2;
import ay.Function2;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import nx.Result;
import nx.Unit;
import app.url.ResultKt;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.SuspendLambda;
import x00.CoroutineScope;

public final class InsertProductCategories extends SuspendLambda implements Function2 {
    public Object scope;
    public final List<UUID> categoryIds;
    public final CategoryRepositoryImpl repository;

    public InsertProductCategories(CategoryRepositoryImpl categoryRepositoryImpl, List<UUID> list, Continuation continuation) {
        super(2, continuation);
        this.repository = categoryRepositoryImpl;
        this.categoryIds = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InsertProductCategories insertProductCategories = new InsertProductCategories(this.repository, this.categoryIds, continuation);
        insertProductCategories.scope = obj;
        return insertProductCategories;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertProductCategories) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumption failure is rethrown here, outside the try block.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CategoryRepositoryImpl categoryRepositoryImpl = this.repository;
        List<UUID> list = this.categoryIds;
        try {
            StoreQueries storeQueries = categoryRepositoryImpl.categoryQueries;
            // currentInstant is read once, so a single timestamp is passed for the whole list.
            storeQueries.markCategoriesSynced(UiHelpers2.currentInstant(), (Collection) list);
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            // A database error is returned inside the Result rather than thrown, so the caller
            // must check the Result.
            obj = ResultKt.createFailure(th);
        }
        return new Result(obj);
    }
}
