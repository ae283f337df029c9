/*
 * Loads per-day sales totals for a date period as a coroutine body. invokeSuspend queries sale
 * rows between the period's start and end instants, optionally capped by a limit. It groups the
 * rows by the calendar day each was created and sums each group's counters into one Sale per day.
 * create copies the captured repository, period and limit into a fresh instance bound to a new
 * continuation, and invoke runs create and then invokeSuspend. The result holds one entry per
 * distinct day, in the order each day first appears among the query rows.
 */
package app.report;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.flow6.FlowUtilsKt;
import app.orders4.SalesForPeriod;
import app.orders4.ReportQueries;
import app.period.DatePeriod;
import reportmodel.Sale;

public final class DailyTotalsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DatePeriod $dateRange;
    /**
     * Row cap handed to getSalesForPeriod unchanged, null included.
     */
    public final Integer $limit;
    public final AccountRepository this$0;

    public DailyTotalsLoader(AccountRepository accountRepository, DatePeriod datePeriod, Integer num, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = accountRepository;
        this.$dateRange = datePeriod;
        this.$limit = num;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DailyTotalsLoader(this.this$0, this.$dateRange, this.$limit, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast for create, which ignores it; invokeSuspend has no
        // suspension point, so this returns the list of Sale values directly.
        return ((DailyTotalsLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resumed result before any query work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        AccountRepository accountRepository = this.this$0;
        ReportQueries storeQueries = accountRepository.network;
        // Both bounds reach the query as the toString form of the period's start and end instants.
        String start = this.$dateRange.startInstant().toString();
        String end = this.$dateRange.endInstant().toString();
        Integer num = this.$limit;
        storeQueries.getClass();
        // executeAsList runs the query at once and returns every row, so the grouping below works
        // on a complete in-memory list.
        Iterable sequenceQuery = storeQueries.getSalesForPeriod(start, end, num).executeAsList();
        // Rows grouped by the day they were created
        Map mapGroupBy = new LinkedHashMap<>();
        for (Object element : sequenceQuery) {
            // toDateValue turns each createdAt into a LocalDate, so rows from the same day share
            // one key.
            kotlinx.datetime.LocalDate date = accountRepository.toDateValue(((SalesForPeriod) element).createdAt);
            Object group = mapGroupBy.get(date);
            if (group == null) {
                group = new ArrayList<>();
                mapGroupBy.put(date, group);
            }
            ((List) group).add(element);
        }
        // Sized to the number of days, because each day yields exactly one Sale.
        Collection arrayList = new ArrayList<>(mapGroupBy.size());
        for (Map.Entry entry : (Set<Map.Entry>) mapGroupBy.entrySet()) {
            kotlinx.datetime.LocalDate localDate = (kotlinx.datetime.LocalDate) entry.getKey();
            List list = (List) entry.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<this>");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localDate, "date");
            Iterator it3 = list.iterator();
            // The order count is summed as a long; pieces, kilograms, liters, meters, debt and
            // discount each pass through orZero before adding, while totalPrice is added directly.
            // For two rows on one day with amountOfOrders 3 and 2 and totalPrice 10.0 and 5.5, the
            // Sale gets 5 orders and a total price of 15.5.
            long j = 0;
            while (it3.hasNext()) {
                j += ((SalesForPeriod) it3.next()).amountOfOrders;
            }
            Iterator it4 = list.iterator();
            double d = 0.0d;
            while (it4.hasNext()) {
                d += FlowUtilsKt.orZero(((SalesForPeriod) it4.next()).soldPieces);
            }
            Iterator it5 = list.iterator();
            double d2 = 0.0d;
            while (it5.hasNext()) {
                d2 += FlowUtilsKt.orZero(((SalesForPeriod) it5.next()).soldKilograms);
            }
            Iterator it6 = list.iterator();
            double d3 = 0.0d;
            while (it6.hasNext()) {
                d3 += FlowUtilsKt.orZero(((SalesForPeriod) it6.next()).soldLiters);
            }
            Iterator it7 = list.iterator();
            double d4 = 0.0d;
            while (it7.hasNext()) {
                d4 += FlowUtilsKt.orZero(((SalesForPeriod) it7.next()).soldMeters);
            }
            Iterator it8 = list.iterator();
            double d5 = 0.0d;
            while (it8.hasNext()) {
                d5 += FlowUtilsKt.orZero(((SalesForPeriod) it8.next()).totalDebtPrice);
            }
            Iterator it9 = list.iterator();
            double d6 = 0.0d;
            while (it9.hasNext()) {
                d6 += FlowUtilsKt.orZero(((SalesForPeriod) it9.next()).totalDiscount);
            }
            Iterator it10 = list.iterator();
            double d7 = 0.0d;
            while (it10.hasNext()) {
                d7 += ((SalesForPeriod) it10.next()).totalPrice;
            }
            // Argument order differs from summation order: total price d7 goes sixth, ahead of
            // debt d5 and discount d6, and the day comes last.
            arrayList.add(new Sale(j, d, d2, d3, d4, d7, d5, d6, localDate));
        }
        return arrayList;
    }
}
