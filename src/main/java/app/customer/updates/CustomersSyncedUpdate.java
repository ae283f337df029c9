/*
 * Suspending body that marks a list of customers as synced by handing currentTime and the ids to
 * markSynced, then returns Unit. invoke creates a fresh instance, runs it at once and discards its
 * result.
 */
package app.customer.updates;

import app.time.CurrentTimeKt;
import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CustomersSyncedUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncRepository repository;
    public final List customerIds;

    public CustomersSyncedUpdate(SyncRepository repository, List customerIds, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.customerIds = customerIds;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CustomersSyncedUpdate(repository, customerIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomersSyncedUpdate customersSyncedUpdate = (CustomersSyncedUpdate) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        customersSyncedUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The cast cannot fail, since every List is a Collection; a null list passes through as
        // null.
        Collection ids = (Collection) this.customerIds;
        // One placeholder per id in the IN clause, synced_at first, then the ids.
        repository.getApi().markSynced(CurrentTimeKt.currentTime(), ids);
        // Exceptions from markSynced are not caught and reach the caller of invoke.
        return Unit.INSTANCE;
    }
}
