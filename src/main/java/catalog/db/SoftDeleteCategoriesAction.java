/*
 * Soft-deletes a set of categories and drops their product links. It runs as a one-argument
 * coroutine body with no scope. The first statement stamps deleted_at and updated_at on the
 * categoryEntity rows whose ids are in the set. The second deletes every productCategoryEntity row
 * that refers to those ids. After each statement, b is called on the matching query object with a
 * table tag. There is no try block, so exceptions from either step propagate to the caller.
 */
package catalog.db;

import app.orders4.PaymentQueryLambda;
import app.orders4.QueryLambda;
import app.orders4.StoreQueries;
import app.orders4.SyncQueries;
import app.orders4.UuidBinder;
import app.rules.CategoryTableTag;
import app.time.Timestamp;
import app.ui9.UiHelpers2;
import ay.Function1;
import java.util.Collection;
import java.util.Set;
import java.util.UUID;
import nx.Unit;
import app.url.ResultKt;
import rx.Continuation;
import app.util.xa_2;
import sx.CoroutineSingletons;
import tx.SuspendLambda;
import xv.Intrinsics;

public final class SoftDeleteCategoriesAction extends SuspendLambda implements Function1 {
    public final CategoryRepositoryImpl repository;
    public final Set<UUID> categoryIds;

    public SoftDeleteCategoriesAction(CategoryRepositoryImpl categoryRepositoryImpl, Set<UUID> set, Continuation continuation) {
        super(1, continuation);
        this.repository = categoryRepositoryImpl;
        this.categoryIds = set;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SoftDeleteCategoriesAction(this.repository, this.categoryIds, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SoftDeleteCategoriesAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumption failure is rethrown before either statement runs.
        ResultKt.throwOnFailure(obj);
        CategoryRepositoryImpl categoryRepositoryImpl = this.repository;
        StoreQueries storeQueries = categoryRepositoryImpl.categoryQueries;
        // A single instant is handed to the binder that fills both deleted_at and updated_at, so
        // the two columns match.
        Timestamp now = UiHelpers2.currentInstant();
        Collection<UUID> ids = this.categoryIds;
        storeQueries.getClass();
        // A null set throws here, before any SQL is built.
        Intrinsics.checkNotNullParameter(ids, "categoriesIds");
        // Categories are only marked as deleted, their rows stay in the table
        String updateSql = xa_2.D("\n        |UPDATE categoryEntity\n        |SET deleted_at = ?,\n        |updated_at = ?\n        |WHERE category_id IN "
                + d6.h_2.a(ids.size()) + "\n        ");
        // The SQL text after IN depends only on the number of ids, not their values; the ids
        // themselves are supplied through this binder.
        UuidBinder uuidBinder = new UuidBinder(now, ids, storeQueries, 0);
        ((h6.h_2) storeQueries.a).c(null, updateSql, uuidBinder);
        storeQueries.b(CategoryTableTag.CATEGORY_TABLE_SOFT_DELETE, -131836208);
        // The product links are removed outright, unlike the categories, so the soft-deleted
        // categories keep their rows but lose their links.
        SyncQueries syncQueries = categoryRepositoryImpl.productCategoryQueries;
        syncQueries.getClass();
        Intrinsics.checkNotNullParameter(ids, "categoriesIds");
        String deleteSql = xa_2.D("\n        |DELETE FROM productCategoryEntity\n        |WHERE category_id IN "
                + d6.h_2.a(ids.size()) + "\n        ");
        // The same id collection is bound here, so both statements cover exactly the same
        // categories.
        PaymentQueryLambda deleteBinder = new PaymentQueryLambda(ids, 24, syncQueries);
        ((h6.h_2) syncQueries.a).c(null, deleteSql, deleteBinder);
        syncQueries.b(QueryLambda.productCategoriesDeleteQuery, -538333712);
        // Reaching this line means both statements ran; a failure in either throws before it.
        return Unit.INSTANCE;
    }
}
