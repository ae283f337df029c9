/*
 * Counts how many distinct calendar days have timestamps within a date period, and returns 1 in
 * place of 0. It runs as a coroutine body that is created and invoked the same way as the other
 * loaders here. invokeSuspend fetches the timestamps between the period's bounds and buckets them
 * by the day that toDateValue gives. It then returns the number of buckets.
 */
package app.report;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.orders4.ReportQueries;
import app.period.DatePeriod;

public final class GroupCountLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DatePeriod $dateRange;
    public final AccountRepository this$0;

    public GroupCountLoader(AccountRepository accountRepository, DatePeriod datePeriod, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = accountRepository;
        this.$dateRange = datePeriod;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new GroupCountLoader(this.this$0, this.$dateRange, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GroupCountLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resumed result before querying.
        kotlin.ResultKt.throwOnFailure(obj);
        AccountRepository accountRepository = this.this$0;
        ReportQueries storeQueries = accountRepository.network;
        String start = this.$dateRange.startInstant().toString();
        String end = this.$dateRange.endInstant().toString();
        storeQueries.getClass();
        // Every row is cast to Instant in the loop below, so this query must return bare
        // timestamps.
        Iterable iterableQuery = storeQueries.getTheNumberOfDaysInAPeriod(start, end).executeAsList();
        // Timestamps grouped by day
        Map mapGroupBy = new LinkedHashMap<>();
        for (Object element : iterableQuery) {
            // Only the bucket count is used later; the lists of timestamps serve to build the
            // keys.
            kotlinx.datetime.LocalDate date = accountRepository.toDateValue((kotlinx.datetime.Instant) element);
            Object group = mapGroupBy.get(date);
            if (group == null) {
                group = new ArrayList<>();
                mapGroupBy.put(date, group);
            }
            ((List) group).add(element);
        }
        // Number of distinct days, never less than 1
        int size = mapGroupBy.size();
        Integer count = new Integer(size);
        int intValue = count.intValue();
        int fallback = 1;
        // An empty result maps to null and then to fallback, so with no rows the count is 1; with
        // rows on three distinct days it is 3.
        if (intValue == 0) {
            count = null;
        }
        int groupCount = count != null ? count.intValue() : fallback;
        return new Integer(groupCount);
    }
}
