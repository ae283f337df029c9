/*
 * Suspending body that trims a value and runs a ProductUniquenessQuery for it, together with
 * productId, under the NAME_EXISTS key. It returns the negated Boolean inside a Result. Errors,
 * including a null from executeAsOne that fails on unboxing, become failures instead of
 * exceptions.
 */
package app.photos;

import app.orders4.ProductQueries;
import app.orders4.ProductUniquenessQuery;
import app.orders4.QueryLambda;
import java.util.UUID;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ProductNotExistsQuery extends SuspendLambda implements Function2 {
    public Object scope;
    public final ProductRepository repository;
    public final String value;
    public final UUID productId;

    public ProductNotExistsQuery(ProductRepository repository, String value, UUID productId, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.value = value;
        this.productId = productId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String value = this.value;
        UUID productId = this.productId;
        ProductNotExistsQuery productNotExistsQuery = new ProductNotExistsQuery(repository, value, productId, continuation);
        productNotExistsQuery.scope = obj;
        return productNotExistsQuery;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns the Result that invokeSuspend builds.
        return ((ProductNotExistsQuery) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object outcome;
        try {
            ProductQueries queries = repository.dao;
            // Leading and trailing whitespace is removed first, so " Tea " and "Tea" are checked
            // the same way.
            String trimmed = StringsKt.trim(value).toString();
            // The negation makes the outcome true exactly when the query yields false.
            outcome = !((Boolean) new ProductUniquenessQuery(queries, trimmed, productId, QueryLambda.NAME_EXISTS, 0).executeAsOne());
        } catch (Throwable th) {
            // Callers must unwrap the returned Result to see this failure; nothing is thrown.
            outcome = ResultKt.createFailure(th);
        }
        return new Result(outcome);
    }
}
