/*
 * Deletes one link between a product and a category as a coroutine body. create copies the
 * repository and both ids into a fresh instance bound to the given scope, and invoke runs that
 * instance at once. invokeSuspend binds the two ids into a parameterised DELETE on
 * productCategoryEntity, then calls b on the same query object with the delete tag and the
 * statement's identifier. Any exception, including a null id, is caught and returned as a failed
 * Result, so callers must inspect the Result rather than expect a throw.
 */
package catalog.db;

import app.orders4.ProductCategoryWriter;
import app.orders4.QueryLambda;
import app.orders4.SyncQueries;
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

public final class DeleteProductCategory extends SuspendLambda implements Function2 {
    public Object scope;
    public final UUID productId;
    public final UUID categoryId;
    public final CategoryRepositoryImpl repository;

    public DeleteProductCategory(CategoryRepositoryImpl categoryRepositoryImpl, UUID uuid, UUID uuid2, Continuation continuation) {
        super(2, continuation);
        this.repository = categoryRepositoryImpl;
        this.productId = uuid;
        this.categoryId = uuid2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final CategoryRepositoryImpl categoryRepositoryImpl = this.repository;
        final UUID uuid = this.productId;
        final UUID uuid2 = this.categoryId;
        DeleteProductCategory deleteProductCategory = new DeleteProductCategory(categoryRepositoryImpl, uuid, uuid2, continuation);
        deleteProductCategory.scope = obj;
        return deleteProductCategory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteProductCategory) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered on resumption is rethrown here, before any SQL runs and outside the
        // try block.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CategoryRepositoryImpl categoryRepositoryImpl = this.repository;
        UUID uuid = this.productId;
        UUID uuid2 = this.categoryId;
        try {
            SyncQueries syncQueries = categoryRepositoryImpl.productCategoryQueries;
            syncQueries.getClass();
            // Both null checks sit inside the try, so a null id comes back as a failed Result.
            Intrinsics.checkNotNullParameter(uuid, "productId");
            Intrinsics.checkNotNullParameter(uuid2, "categoryId");
            Integer identifier = -680718075;
            // The writer receives the query object and both ids, which fill the two placeholders
            // of the DELETE.
            ProductCategoryWriter productCategoryWriter = new ProductCategoryWriter(syncQueries, uuid, uuid2, 0);
            ((h6.h_2) syncQueries.a)
                    .c(identifier, "DELETE FROM productCategoryEntity\nWHERE product_id = ?\nAND category_id = ?", productCategoryWriter);
            // The numeric argument matches the identifier given with the statement above.
            syncQueries.b(QueryLambda.productCategoryDeleteQuery, -680718075);
            // Success is plain Unit; the affected-row count is never checked, so deleting a link
            // that does not exist also reports success.
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        return new Result(obj);
    }
}
