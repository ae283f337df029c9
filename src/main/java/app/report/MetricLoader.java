/*
 * Loads the total debt for a date period as a coroutine body. invokeSuspend passes the period's
 * start and end instants, as strings, to getTotalDebt. It reads at most one row and returns its
 * totalDebt as a Double. create and invoke bind and run the instance as in the other loaders here.
 */
package app.report;

import app.flow6.FlowUtilsKt;
import app.orders4.ReportQueries;
import app.orders4.TotalDebt;
import app.period.DatePeriod;

public final class MetricLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DatePeriod $dateRange;
    public final AccountRepository this$0;

    public MetricLoader(AccountRepository accountRepository, DatePeriod datePeriod, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = accountRepository;
        this.$dateRange = datePeriod;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MetricLoader(this.this$0, this.$dateRange, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MetricLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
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
        // executeAsOneOrNull yields null when no row comes back; both that case and a null
        // totalDebt field reach orZero, so a Double is returned either way.
        TotalDebt totalDebt = (TotalDebt) storeQueries.getTotalDebt(start, end).executeAsOneOrNull();
        return new Double(FlowUtilsKt.orZero(totalDebt != null ? totalDebt.totalDebt : null));
    }
}
