/*
 * Suspending body that adds amount to one product's stored amount and sets updated_at to the
 * current instant, then calls notifyQueries with ADD_AMOUNT. The UPDATE runs on the dao's driver
 * with an OrderStatementBinder supplying the values. The outcome is Unit or a failure, always
 * wrapped in Result.
 */
package app.photos;

import app.database.SqlPlaceholders;
import app.database.migration.QueryDatabase;
import app.orders4.OrderStatementBinder;
import app.orders4.QueryLambda;
import app.time.Timestamp;
import app.ui9.UiHelpers;
import java.util.UUID;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProductAmountAdd extends SuspendLambda implements Function2 {
    public Object scope;
    public final ProductRepository repository;
    public final double amount;
    public final UUID productId;

    public ProductAmountAdd(ProductRepository repository, double amount, UUID productId, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.amount = amount;
        this.productId = productId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProductAmountAdd productAmountAdd = new ProductAmountAdd(repository, amount, productId, continuation);
        productAmountAdd.scope = obj;
        return productAmountAdd;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns the Result that invokeSuspend builds.
        return ((ProductAmountAdd) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object outcome;
        try {
            SqlPlaceholders queries = repository.dao;
            Timestamp currentInstant = UiHelpers.currentInstant();
            // The same number is passed to notifyQueries below, so both places must change
            // together.
            Integer identifier = -700889813;
            // The statement expects three values: the amount to add, updated_at and product_id. No
            // ROUND is applied, so a stored 5 plus an amount of 2.5 becomes 7.5 exactly as summed.
            OrderStatementBinder binder = new OrderStatementBinder(amount, currentInstant, queries, productId, 1);
            ((QueryDatabase) queries.driver)
                    .execute(identifier,
                    "UPDATE productEntity\nSET amount = ? + productEntity.amount,\nupdated_at = ?\nWHERE product_id = ?",
                    binder);
            // Runs only after execute returns; if execute throws, no notification is sent. An
            // unknown product_id updates zero rows without an error.
            queries.notifyQueries(QueryLambda.ADD_AMOUNT, -700889813);
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any Throwable, including a failed driver cast, becomes a failure value inside the
            // returned Result.
            outcome = ResultKt.createFailure(th);
        }
        return new Result(outcome);
    }
}
