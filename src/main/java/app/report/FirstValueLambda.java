/*
 * Builds a suspend block that reads the row of the total-purchase-amount report query for a date
 * period and returns it as a plain double, also when no row comes back. There is no suspension
 * point, so the work completes within one invokeSuspend call.
 */
package app.report;

import app.flow6.FlowUtilsKt;
import app.orders4.ReportQueries;
import app.orders4.TotalPurchaseAmount;
import app.period.DatePeriod;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Reads the single row of the period query and converts its value to a double.
public final class FirstValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountRepository store;
    public final DatePeriod request;

    public FirstValueLambda(AccountRepository store, DatePeriod request, Continuation<? super FirstValueLambda> $completion) {
        super(2, (Continuation<Object>) $completion);
        this.store = store;
        this.request = request;
    }

    @Override
    public final Continuation create(final Object value, final Continuation<?> $completion) {
        return new FirstValueLambda(store, request, (Continuation<? super FirstValueLambda>) $completion);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        return ((FirstValueLambda) create((CoroutineScope) object, (Continuation<? super FirstValueLambda>) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons scf = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ReportQueries queries = store.network;
        DatePeriod period = request;
        // Both bounds go to the query as the string forms of the period's start and end instants.
        String start = period.startInstant().toString();
        String end = period.endInstant().toString();
        TotalPurchaseAmount row = (TotalPurchaseAmount) queries.getTotalPurchaseAmount(start, end).executeAsOneOrNull();
        // A missing row and a null column both reach orZero as null, which turns them into the
        // double that is returned.
        double total = FlowUtilsKt.orZero(row != null ? row.totalPurchaseAmount : null);
        return total;
    }
}
