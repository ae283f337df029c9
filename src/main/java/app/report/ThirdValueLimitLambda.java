/*
 * Builds a suspend block that runs the average-bill report query with a date period and a row
 * limit, then returns the single row's value as a double. The block never suspends, so it
 * completes within one invokeSuspend call.
 */
package app.report;

import app.flow6.FlowUtilsKt;
import app.orders4.AverageBillForPeriod;
import app.orders4.ReportQueries;
import app.period.DatePeriod;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Reads the single row of the limited period query and converts its value to a double.
public final class ThirdValueLimitLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountRepository store;
    public final DatePeriod request;
    public final Integer limit;

    public ThirdValueLimitLambda(AccountRepository store, DatePeriod request, Integer limit, Continuation<? super ThirdValueLimitLambda> $completion) {
        super(2, (Continuation<Object>) $completion);
        this.store = store;
        this.request = request;
        this.limit = limit;
    }

    @Override
    public final Continuation create(final Object value, final Continuation<?> $completion) {
        // Copies the captured period and limit into the new instance. The scope argument is
        // ignored.
        DatePeriod period = request;
        Integer limit = this.limit;
        return new ThirdValueLimitLambda(store, period, limit, (Continuation<? super ThirdValueLimitLambda>) $completion);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        // Each invoke creates a fresh copy and starts it with Unit as the initial result.
        return ((ThirdValueLimitLambda) create((CoroutineScope) object, (Continuation<? super ThirdValueLimitLambda>) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons scf = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was started with a failed result, so the query is skipped.
        ResultKt.throwOnFailure($result);
        ReportQueries queries = store.network;
        DatePeriod period = request;
        // The period bounds go to the query as strings built from the start and end instants.
        String start = period.startInstant().toString();
        String end = period.endInstant().toString();
        // The limit may be null and is passed along exactly as it was captured.
        Integer limit = this.limit;
        AverageBillForPeriod row = (AverageBillForPeriod) queries.getAverageBillForPeriod(start, end, limit).executeAsOneOrNull();
        // A missing row or a null average both reach orZero as null, which yields a plain double.
        double total = FlowUtilsKt.orZero(row != null ? row.averageBill : null);
        return total;
    }
}
