/*
 * Builds one customer's debt summary inside a coroutine. It reads the customer's debt details row
 * once and turns each nullable field into a non-null default or leaves it null. It then pairs
 * those values with a RateProvider that wraps the live stream of that customer's payments. The
 * constructor captures the repository and customer id, create copies them into a fresh instance
 * for each start, and invoke runs that copy with Unit. invokeSuspend has no suspension point, so
 * it returns the finished app.payment2.DebtDetails directly.
 */
package app.data2;

import java.util.List;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;




import app.orders4.DebtDetails;
import app.orders4.PaymentQueries;

import app.flow6.FlowUtilsKt;


import app.rates.RateProvider;

import kotlinx.datetime.Instant;

@SuppressWarnings("ALL")
public final class CustomerSummaryAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UUID customerId;

    public final PaymentRepository repository;

    public CustomerSummaryAction(PaymentRepository repository, UUID customerId, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.customerId = customerId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create ignores the scope argument, so each call runs a new instance and one action
        // object can be started any number of times.
        return ((CustomerSummaryAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CustomerSummaryAction(repository, customerId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = (Object) CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; a start through invoke passes
        // Unit, which goes through.
        ResultKt.throwOnFailure($result);
        PaymentRepository repository = this.repository;
        PaymentQueries queries = repository.store;
        UUID customerId = this.customerId;
        // Null when the customer has no row; every read below guards against that, so a missing
        // customer yields empty strings, false, zeros and nulls instead of an exception.
        DebtDetails executeAsOneOrNull = queries.selectDebtDetails(customerId);
        // The payment rows are read on the IO dispatcher, again whenever the payments change, each
        // photo's file name mapped to its path among the payments' photos.
        kotlinx.coroutines.flow.Flow customerPaymentsFlow = queries.customerPayments(customerId);
        // Each collection of this wrapper collects customerPaymentsFlow anew through a fresh
        // PaymentPhotoFlowCollector built around the caller's collector and the repository.
        RateProvider rateProvider = new RateProvider((kotlinx.coroutines.flow.Flow) (collector, continuation) ->
                customerPaymentsFlow.collect(new PaymentPhotoFlowCollector(collector, repository), continuation));
        String orEmpty = executeAsOneOrNull != null ? executeAsOneOrNull.name : null;

        if (orEmpty == null) {
            orEmpty = "";
        }
        String orEmpty2 = executeAsOneOrNull != null ? executeAsOneOrNull.city : null;
        if (orEmpty2 == null) {
            orEmpty2 = "";
        }
        String str = null;
        // Only the first phone is kept; an empty list leaves str null because firstOrNull returns
        // null for it.
        if (executeAsOneOrNull != null && executeAsOneOrNull.phones != null) {
            List list = executeAsOneOrNull.phones;
            Object first = kotlin.collections.CollectionsKt.firstOrNull(list);
            str = (String) first;
        }
        Double progress = executeAsOneOrNull != null ? executeAsOneOrNull.progress : null;
        double orZero = FlowUtilsKt.orZero(progress);
        Instant snapshot = executeAsOneOrNull != null ? executeAsOneOrNull.remindDate : null;
        // Without a row the conversion flag is false.
        boolean z = executeAsOneOrNull != null ? executeAsOneOrNull.isUsdConversionTriggered : false;
        Double paidOut = executeAsOneOrNull != null ? executeAsOneOrNull.paidOut : null;
        double orZero2 = FlowUtilsKt.orZero(paidOut);
        Double totalDebt = executeAsOneOrNull != null ? executeAsOneOrNull.totalDebt : null;
        double orZero3 = FlowUtilsKt.orZero(totalDebt);
        Double totalDueAmount = executeAsOneOrNull != null ? executeAsOneOrNull.totalDueAmount : null;
        double orZero4 = FlowUtilsKt.orZero(totalDueAmount);
        // Arguments are positional and in a different order from the reads above: name, city,
        // phone, conversion flag, total debt, paid out, remind date, due amount, progress, then
        // the payment stream.
        return new app.payment2.DebtDetails(orEmpty, orEmpty2, str, z, orZero3, orZero2, snapshot, orZero4, orZero, rateProvider);
    }
}
