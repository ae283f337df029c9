/*
 * Fetches the summed sold-product figures for a date period as a coroutine body and returns the
 * query row unchanged. invokeSuspend passes the period's start and end instants as strings, plus
 * the optional limit, to getSoldProductsSumForPeriod. create and invoke bind and run the instance
 * like the other loaders here.
 */
package app.report;

import app.orders4.ReportQueries;
import app.period.DatePeriod;

public final class RawRowsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DatePeriod $dateRange;
    /**
     * Row cap handed to the query unchanged, null included.
     */
    public final Integer $limit;
    public final AccountRepository this$0;

    public RawRowsLoader(AccountRepository accountRepository, DatePeriod datePeriod, Integer num, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = accountRepository;
        this.$dateRange = datePeriod;
        this.$limit = num;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RawRowsLoader(this.this$0, this.$dateRange, this.$limit, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RawRowsLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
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
        // Unlike the metric loaders, this applies no orZero step, so the result is null when the
        // query returns no row and callers must handle that.
        return storeQueries.getSoldProductsSumForPeriod(start, end, num).executeAsOneOrNull();
    }
}
