/*
 * Loads the summed sales for a date period, optionally limited, as a coroutine body. invokeSuspend
 * passes the period's start and end instants as strings, together with the limit, to
 * getSalesSumForPeriod. It returns the row's salesSum as a Double. create copies the repository,
 * period and limit into a new instance for the supplied continuation, and invoke runs create and
 * then invokeSuspend with Unit.
 */
package app.report;

import app.flow6.FlowUtilsKt;
import app.orders4.SalesSum;
import app.orders4.ReportQueries;
import app.period.DatePeriod;

public final class SingleMetricLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DatePeriod $dateRange;
    /**
     * Row cap handed to getSalesSumForPeriod unchanged, null included.
     */
    public final Integer $limit;
    public final AccountRepository this$0;

    public SingleMetricLoader(AccountRepository accountRepository, DatePeriod datePeriod, Integer num, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = accountRepository;
        this.$dateRange = datePeriod;
        this.$limit = num;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SingleMetricLoader(this.this$0, this.$dateRange, this.$limit, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SingleMetricLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resumed result before the query runs.
        kotlin.ResultKt.throwOnFailure(obj);
        ReportQueries storeQueries = this.this$0.network;
        String start = this.$dateRange.startInstant().toString();
        String end = this.$dateRange.endInstant().toString();
        Integer num = this.$limit;
        storeQueries.getClass();
        // executeAsOneOrNull yields null when no row comes back; that case and a null salesSum
        // both go through orZero, so a Double is returned either way.
        SalesSum salesSum = (SalesSum) storeQueries.getSalesSumForPeriod(start, end, num).executeAsOneOrNull();
        return new Double(FlowUtilsKt.orZero(salesSum != null ? salesSum.salesSum : null));
    }
}
