/*
 * Processes each product-category pair in order, as a one-argument coroutine body. For each pair
 * it first passes a ProductCategoryWriter for the pair to AppUtils2.bindChangeListener and calls b
 * with a product-category tag. It then sets updated_at on that pair's category row to the given
 * timestamp. Both query objects are taken from the repository's database cast to AppDatabase.
 * Exceptions are not caught, so a failure stops the loop part way and propagates.
 */
package catalog.db;

import app.obberel.DeferredBinder;
import app.orders4.ProductCategoryWriter;
import app.orders4.QueryLambda;
import app.orders4.SyncQueries;
import app.rules.CategoryTableTag;
import app.time.Timestamp;
import app.util.AppUtils2;
import ay.Function1;
import categories.ProductCategory;
import database.AppDatabase;
import java.util.List;
import java.util.UUID;
import nx.Unit;
import app.url.ResultKt;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.SuspendLambda;
import xv.Intrinsics;

public final class UpdateCategoriesUpdatedAt extends SuspendLambda implements Function1 {
    public final List<ProductCategory> productCategories;
    public final CategoryRepositoryImpl repository;
    public final Timestamp updatedAt;

    public UpdateCategoriesUpdatedAt(List<ProductCategory> list, CategoryRepositoryImpl categoryRepositoryImpl, Timestamp timestamp, Continuation continuation) {
        super(1, continuation);
        this.productCategories = list;
        this.repository = categoryRepositoryImpl;
        this.updatedAt = timestamp;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new UpdateCategoriesUpdatedAt(this.productCategories, this.repository, this.updatedAt, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((UpdateCategoriesUpdatedAt) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // An empty list runs no statements and returns Unit at once.
        for (ProductCategory productCategory : this.productCategories) {
            CategoryRepositoryImpl categoryRepositoryImpl = this.repository;
            SyncQueries syncQueries = ((AppDatabase) categoryRepositoryImpl.database).productCategoryQueries;
            syncQueries.getClass();
            UUID uuid = productCategory.productId;
            // Null ids throw here and abort the remaining pairs.
            Intrinsics.checkNotNullParameter(uuid, "productId");
            UUID uuid2 = productCategory.categoryId;
            Intrinsics.checkNotNullParameter(uuid2, "categoryId");
            // The writer receives the query object and both ids of the current pair.
            AppUtils2.bindChangeListener(syncQueries, new ProductCategoryWriter(syncQueries, uuid, uuid2, 3));
            syncQueries.b(QueryLambda.productCategoryQuery3, -2034392541);
            d6.h_2 categoryQueries = ((AppDatabase) categoryRepositoryImpl.database).categoryQueries;
            categoryQueries.getClass();
            Timestamp timestamp = this.updatedAt;
            // The timestamp is checked inside the loop, so a null updatedAt goes undetected when
            // the list is empty.
            Intrinsics.checkNotNullParameter(timestamp, "updatedAt");
            Integer identifier = 783326652;
            DeferredBinder deferredBinder = new DeferredBinder(categoryQueries, timestamp, uuid2, 13);
            ((h6.h_2) categoryQueries.a).c(identifier, "UPDATE categoryEntity\nSET updated_at = ?\nWHERE category_id = ?", deferredBinder);
            // The tag and number passed here match the update statement above.
            categoryQueries.b(CategoryTableTag.CATEGORY_TABLE_UPDATE, 783326652);
        }
        return Unit.INSTANCE;
    }
}
