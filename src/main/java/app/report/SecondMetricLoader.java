/*
 * Loads the total discount for a date period as a coroutine body, in the same way the total-debt
 * loader works. invokeSuspend sends the period's start and end instants, as strings, to
 * getTotalDiscount. It reads at most one row and returns its totalDiscount as a Double. create
 * copies the repository and period into a new instance for the given continuation, and invoke runs
 * create and then invokeSuspend with Unit.
 */
package app.report;

import app.flow6.FlowUtilsKt;
import app.orders4.ReportQueries;
import app.orders4.TotalDiscount;
import app.period.DatePeriod;

public final class SecondMetricLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DatePeriod $dateRange;
    public final AccountRepository this$0;

    public SecondMetricLoader(AccountRepository accountRepository, DatePeriod datePeriod, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = accountRepository;
        this.$dateRange = datePeriod;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SecondMetricLoader(this.this$0, this.$dateRange, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SecondMetricLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resumed result before the query runs.
        kotlin.ResultKt.throwOnFailure(obj);
        ReportQueries storeQueries = this.this$0.network;
        String start = this.$dateRange.startInstant().toString();
        String end = this.$dateRange.endInstant().toString();
        storeQueries.getClass();
        // A missing row and a null totalDiscount field both reach orZero, so the method always
        // returns a Double object rather than null.
        TotalDiscount totalDiscount = (TotalDiscount) storeQueries.getTotalDiscount(start, end).executeAsOneOrNull();
        return new Double(FlowUtilsKt.orZero(totalDiscount != null ? totalDiscount.totalDiscount : null));
    }
}
