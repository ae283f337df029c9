/*
 * Looks up a UUID for the given uuid in a coroutine and returns it inside a kotlin Result, turning
 * any exception from the query into a failed Result instead of letting it escape. create copies
 * the repository and id into a new instance and keeps the scope argument on it. invoke starts that
 * copy with Unit.
 */
package app.data2;

import java.util.UUID;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.orders4.PaymentQueries;
import app.orders4.PaymentQuery;

import app.mappers.UuidMapper;

@SuppressWarnings("ALL")
public final class LoadUuidAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final UUID uuid;

    public final PaymentRepository repository;

    public LoadUuidAction(PaymentRepository repository, UUID uuid, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.uuid = uuid;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadUuidAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LoadUuidAction action = new LoadUuidAction(repository, uuid, completion);
        action.scope = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object outcome;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CoroutineScope wrapped = (CoroutineScope) this.scope;
        Object createFailure;
        try {
            PaymentQueries queries = this.repository.store;
            // The query is built from the store, the input uuid and a UuidMapper over the same
            // store; a value of another type fails the cast and is caught below like any query
            // error.
            createFailure = (UUID) new PaymentQuery(queries, uuid, new UuidMapper(19, queries), 2).e();
        } catch (Throwable th) {
            createFailure = ResultKt.createFailure(th);
        }
        outcome = createFailure;
        // Result holds either the UUID or the failure from createFailure, so callers must unwrap
        // it rather than catch an exception.
        return new Result<>(outcome);
    }
}
