/*
 * Suspending body that adds amount to one product's stored amount, rounds the sum to four decimals
 * in SQL and stamps updated_at with the current instant. It then calls notifyQueries with
 * ADD_AMOUNT_ROUNDED. The outcome is Unit or a failure, wrapped in Result.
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

public final class ProductAmountRound extends SuspendLambda implements Function2 {
    public Object scope;
    public final ProductRepository repository;
    public final double amount;
    public final UUID productId;

    public ProductAmountRound(ProductRepository repository, double amount, UUID productId, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.amount = amount;
        this.productId = productId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProductAmountRound productAmountRound = new ProductAmountRound(repository, amount, productId, continuation);
        productAmountRound.scope = obj;
        return productAmountRound;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns the Result produced by invokeSuspend.
        return ((ProductAmountRound) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object outcome;
        try {
            SqlPlaceholders queries = repository.dao;
            Timestamp currentInstant = UiHelpers.currentInstant();
            // Reused as the notifyQueries number below; the two must stay equal.
            Integer identifier = -1226975143;
            // Values bound are the amount to add, updated_at and product_id. Rounding happens
            // after the sum: stored 2.5 plus 0.33333 gives 2.83333, stored as 2.8333.
            OrderStatementBinder binder = new OrderStatementBinder(amount, currentInstant, queries, productId, 0);
            ((QueryDatabase) queries.driver)
                    .execute(identifier,
                    "UPDATE productEntity\nSET amount = ROUND(amount + ?, 4),\nupdated_at = ?\nWHERE product_id = ?",
                    binder);
            // Reached only when execute did not throw; if no row has the given product_id, the
            // update still counts as success and the notification is still sent.
            queries.notifyQueries(QueryLambda.ADD_AMOUNT_ROUNDED, -1226975143);
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any Throwable from the driver or binder is returned as a failure inside Result
            // rather than thrown.
            outcome = ResultKt.createFailure(th);
        }
        return new Result(outcome);
    }
}
