/*
 * Builds a suspend block that looks up one customer row by UUID and maps it to the domain form.
 * The block has no suspension point, so each run finishes within a single invokeSuspend call.
 */
package app.report;

import java.util.UUID;

import app.orders4.CustomerEntity;
import app.ui9.CustomerMappersKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Looks up the entry for the given id and converts it, or returns null when none exists.
public final class FindByIdLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountRepository store;
    public final UUID uuid;

    public FindByIdLambda(AccountRepository store, UUID uuid, Continuation<? super FindByIdLambda> $completion) {
        super(2, (Continuation<Object>) $completion);
        this.store = store;
        this.uuid = uuid;
    }

    /**
     * Makes a fresh instance carrying the same repository and id. The value argument, which is the
     * scope, is not used.
     */
    @Override
    public final Continuation create(final Object value, final Continuation<?> $completion) {
        return new FindByIdLambda(store, uuid, (Continuation<? super FindByIdLambda>) $completion);
    }

    /**
     * Casts the scope and the continuation, creates a fresh copy and starts it with Unit as the
     * initial result, so each invoke runs on its own instance.
     */
    @Override
    public final Object invoke(Object object, Object object1) {
        return ((FindByIdLambda) create((CoroutineScope) object, (Continuation<? super FindByIdLambda>) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons scf = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was started with a failed result, before any query runs.
        ResultKt.throwOnFailure($result);
        CustomerEntity customer = (CustomerEntity) store.fallbackSettings.selectByCustomerId(uuid).executeAsOneOrNull();
        // toCustomer is reached only with a found entry, so it never sees null from this path.
        if (customer != null) {
            return CustomerMappersKt.toCustomer(customer);
        }
        return null;
    }
}
