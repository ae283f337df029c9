/*
 * Suspending body that records a new rate for one customer through updateRate, along with the
 * currentTime value, and finishes with Unit. invoke builds a fresh instance per call and runs it
 * at once.
 */
package app.customer.updates;

import app.time.CurrentTimeKt;
import java.util.UUID;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CustomerRateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncRepository repository;
    public final double rate;
    public final UUID customerId;

    public CustomerRateUpdate(SyncRepository repository, double rate, UUID customerId, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.rate = rate;
        this.customerId = customerId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CustomerRateUpdate(repository, rate, customerId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value returned by invokeSuspend is dropped; invoke always hands back Unit.
        CustomerRateUpdate customerRateUpdate = (CustomerRateUpdate) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        customerRateUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so no update is issued.
        ResultKt.throwOnFailure(obj);
        // Observers are told only after the statement ran.
        repository.getApi().updateRate(Double.valueOf(rate), CurrentTimeKt.currentTime(), customerId);
        // Exceptions from updateRate are not caught in this body and reach whoever called invoke.
        return Unit.INSTANCE;
    }
}
