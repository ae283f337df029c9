/*
 * Suspending body that applies one bulk price change to every product whose deleted_at is NULL,
 * then calls notifyQueries with UPDATE_PRICES. The action name, the rate-type name, the rate and
 * the current instant go to an InsertBinder. The SQL CASE then decides per row whether to raise,
 * reduce or keep the price. The outcome is Unit or a failure, wrapped in Result.
 */
package app.photos;

import app.database.migration.QueryDatabase;
import app.orders4.InsertBinder;
import app.orders4.ProductQueries;
import app.orders4.QueryLambda;
import app.payment.ValueType;
import app.time.Timestamp;
import app.ui9.UiHelpers;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import products.form.PriceAction;

public final class ProductPriceAdjust extends SuspendLambda implements Function2 {
    public Object scope;
    public final ProductRepository repository;
    public final PriceAction priceAdjustment;
    public final ValueType rateType;
    public final double priceRate;

    public ProductPriceAdjust(ProductRepository repository, PriceAction priceAdjustment, ValueType rateType, double priceRate, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.priceAdjustment = priceAdjustment;
        this.rateType = rateType;
        this.priceRate = priceRate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProductPriceAdjust productPriceAdjust = new ProductPriceAdjust(repository, priceAdjustment, rateType, priceRate, continuation);
        productPriceAdjust.scope = obj;
        return productPriceAdjust;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductPriceAdjust) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object outcome;
        try {
            ProductQueries queries = repository.dao;
            // The SQL compares these enum names with string literals. An action other than
            // RISE_PRICES or REDUCE_PRICES keeps each price, and a type other than PERCENT treats
            // the rate as a fixed amount, so renaming constants changes behavior without an error.
            String name = priceAdjustment.name();
            String name2 = rateType.name();
            Timestamp currentInstant = UiHelpers.currentInstant();
            Integer identifier = -683470036;
            // The SQL expects nine values in order: action, type, rate, rate for the raise branch,
            // the same four for the reduce branch, then updated_at. Example: price 200,
            // RISE_PRICES, PERCENT, rate 15 gives ROUND(200 + 200 × 0.15, 4) = 230; price 80,
            // REDUCE_PRICES, fixed rate 5 gives 75.
            InsertBinder binder = new InsertBinder(name, name2, priceRate, currentInstant, queries);
            ((QueryDatabase) queries.driver)
                    .execute(identifier,
                    "UPDATE productEntity\nSET price = CASE\n    WHEN ? = 'RISE_PRICES' THEN ROUND(\n        price + (\n            CASE WHEN ? = 'PERCENT' THEN price * (? / 100.0)\n            ELSE ? END\n        ), 4\n    )\n    WHEN ? = 'REDUCE_PRICES' THEN ROUND(\n        price - (\n            CASE WHEN ? = 'PERCENT' THEN price * (? / 100.0)\n            ELSE ? END\n        ), 4\n    )\n    ELSE price\nEND,\nupdated_at = ?\nWHERE deleted_at IS NULL",
                    binder);
            // updated_at is written on every non-deleted row even when the action matches neither
            // branch; notification follows only an execute that did not throw.
            queries.notifyQueries(QueryLambda.UPDATE_PRICES, -683470036);
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any Throwable from the binder or driver is returned as a failure inside Result.
            outcome = ResultKt.createFailure(th);
        }
        return new Result(outcome);
    }
}
