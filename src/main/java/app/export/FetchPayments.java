/*
 * Provides a suspend lambda that reads all payments from the app database and maps each
 * PaymentEntity with PaymentMappersKt.mapToDisplayModel. invoke builds a fresh instance holding
 * the same repository and runs its body at once. getPayments is iterated as returned, with no
 * executeAsList step, and the body never suspends.
 */
package app.export;

import app.data.AppDatabase;

import app.orders4.PaymentEntity;
import app.orders4.PaymentQueries;

import app.ui9.PaymentMappersKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class FetchPayments extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductRepository repository;

    public FetchPayments(ProductRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchPayments(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchPayments) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in at start is rethrown here before any query runs.
        ResultKt.throwOnFailure($result);
        PaymentQueries query = ((AppDatabase) this.repository.getDatabase()).getPaymentQueries();
        java.lang.Iterable iterable = query.getPayments();
        // Capacity is the size when getPayments returns a Collection and 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (PaymentEntity paymentEntity : (java.lang.Iterable<PaymentEntity>) iterable) {
            arrayList.add(PaymentMappersKt.mapToDisplayModel(paymentEntity));
        }
        return arrayList;
    }
}
