/*
 * Suspending body that trims a product code and runs a ProductUniquenessQuery for it, together
 * with ignoredId, under the CODE_EXISTS key. It returns the negated Boolean inside a Result.
 * Errors, including a null from executeAsOne, which fails when unboxed, come back as failures
 * rather than being thrown.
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

public final class ProductCodeExistsCheck extends SuspendLambda implements Function2 {
    public Object scope;
    public final ProductRepository repository;
    public final String code;
    public final UUID ignoredId;

    public ProductCodeExistsCheck(ProductRepository repository, String code, UUID ignoredId, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.code = code;
        this.ignoredId = ignoredId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String code = this.code;
        UUID ignoredId = this.ignoredId;
        ProductCodeExistsCheck productCodeExistsCheck = new ProductCodeExistsCheck(repository, code, ignoredId, continuation);
        productCodeExistsCheck.scope = obj;
        return productCodeExistsCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns the Result built by invokeSuspend.
        return ((ProductCodeExistsCheck) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object outcome;
        try {
            ProductQueries queries = repository.dao;
            // Trimming drops surrounding whitespace, so " AB12 " and "AB12" are checked
            // identically.
            String trimmed = StringsKt.trim(code).toString();
            // Because of the negation, the outcome is true exactly when the query yields false.
            outcome = !((Boolean) new ProductUniquenessQuery(queries, trimmed, ignoredId, QueryLambda.CODE_EXISTS, 1).executeAsOne());
        } catch (Throwable th) {
            // Callers must inspect the Result, since errors are not thrown from here.
            outcome = ResultKt.createFailure(th);
        }
        return new Result(outcome);
    }
}
