/*
 * Loads the payments waiting to be synchronized and maps each PaymentEntity to its display model
 * in a coroutine, returning the list inside a kotlin Result. Any exception from the query, the
 * cast or the mapping replaces the list with a failed Result. Callers therefore see either the
 * whole mapped list or a failure, never a partial list. create keeps the scope argument on a fresh
 * instance built over the same repository.
 */
package app.data2;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.orders4.PaymentEntity;

import app.ui9.ComposeScreensKt;

@SuppressWarnings("ALL")
public final class MapPaymentsAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final PaymentRepository repository;

    public MapPaymentsAction(PaymentRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MapPaymentsAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MapPaymentsAction action = new MapPaymentsAction(repository, continuation);
        action.scope = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object payments;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CoroutineScope wrapped = (CoroutineScope) this.scope;
        try {
            Iterable iterable = (Iterable) this.repository.store.getPaymentsToSynchronize().c();
            // collectionSizeOrDefault pre-sizes the list to the size when the iterable is a
            // Collection, otherwise to 10.
            ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            payments = mapped;
            for (Object next : iterable) {
                // Order is kept: the nth payment becomes the nth display model.
                mapped.add(ComposeScreensKt.mapToDisplayModel((PaymentEntity) next));
            }
        } catch (Throwable th) {
            payments = ResultKt.createFailure(th);
        }
        return new Result<>(payments);
    }
}
