/*
 * Builds a per-day profit-and-loss table for a period. Expense rows and report rows are each
 * bucketed by calendar date, and the union of both date sets, sorted with null first, yields one
 * result row per date. Each row sums that day's report gross profit, sales and purchase amounts
 * and the day's expense amounts, and its last figure is gross profit minus expenses. The block has
 * no suspension point and finishes within one call.
 */
package app.report;

import app.flow6.FlowUtilsKt;
import app.orders4.ExpenseEntity;
import app.orders4.ReportQueries;
import app.period.DatePeriod;
import app.orders4.ExpenseQueries;
import kotlin.comparisons.ComparisonsKt;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import reportmodel.ProfitAndLoss;

// Groups the period's expenses and daily reports by date and builds one profit-and-loss row per date.
public final class GroupedRowsLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountRepository store;
    public final DatePeriod request;

    public GroupedRowsLambda(AccountRepository store, DatePeriod request, Continuation<? super GroupedRowsLambda> $completion) {
        super(2, (Continuation<Object>) $completion);
        this.store = store;
        this.request = request;
    }

    @Override
    public final Continuation create(final Object value, final Continuation<?> $completion) {
        // The scope argument is ignored; only the repository and the period are carried over.
        return new GroupedRowsLambda(store, request, (Continuation<? super GroupedRowsLambda>) $completion);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        return ((GroupedRowsLambda) create((CoroutineScope) object, (Continuation<? super GroupedRowsLambda>) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons scf = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed starting result before any query runs.
        ResultKt.throwOnFailure($result);
        AccountRepository repository = store;
        ExpenseQueries settings = repository.settings;
        DatePeriod period = request;
        // Expenses come from the expense queries and reports from the report queries, and both
        // take the period bounds as strings.
        Iterable expenses = (Iterable) settings.getExpenses(period.startInstant().toString(), period.endInstant().toString()).executeAsList();
        LinkedHashMap expensesByDate = new LinkedHashMap<>();
        for (Object element : expenses) {
            Instant createdAt = ((ExpenseEntity) element).createdAt;
            LocalDate date;
            // An expense with no creation time is grouped under a null date key instead of being
            // dropped.
            if (createdAt != null) {
                date = repository.toDateValue(createdAt);
            } else {
                date = null;
            }
            Object group = expensesByDate.get(date);
            if (group == null) {
                group = new ArrayList<>();
                expensesByDate.put(date, group);
            }
            ((List) group).add(element);
        }
        String start = period.startInstant().toString();
        String end = period.endInstant().toString();
        ReportQueries network = repository.network;
        Iterable reports = (Iterable) network.getProfitAndLoss(start, end).executeAsList();
        LinkedHashMap reportsByDate = new LinkedHashMap<>();
        for (Object element : reports) {
            LocalDate date = repository.toDateValue(((app.orders4.ProfitAndLoss) element).createdAt);
            Object group = reportsByDate.get(date);
            if (group == null) {
                group = new ArrayList<>();
                reportsByDate.put(date, group);
            }
            ((List) group).add(element);
        }
        // A date found in either map gets exactly one row, and a null date sorts before every real
        // date. For example, expense keys {day 2, null} and report keys {day 1, day 2} give the
        // order null, day 1, day 2.
        Iterable dates = (Iterable) CollectionsKt.sortedWith(SetsKt.plus(expensesByDate.keySet(), (Iterable) reportsByDate.keySet()), ComparisonsKt.nullsFirst(ComparisonsKt.naturalOrder()));
        // The size of the sorted date list sets the initial capacity.
        ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dates, 10));
        for (LocalDate date : (Iterable<LocalDate>) dates) {
            List dayReports = (List) reportsByDate.get(date);
            // A date that has only expenses gets zero revenue, cost and profit, because it is
            // summed over an empty list.
            if (dayReports == null) {
                dayReports = EmptyList.INSTANCE;
            }
            List dayExpenses = (List) expensesByDate.get(date);
            double expenseTotal;
            if (dayExpenses != null) {
                expenseTotal = 0.0;
                for (ExpenseEntity expense : (List<ExpenseEntity>) dayExpenses) {
                    expenseTotal += expense.amount;
                }
            } else {
                // A date that has only reports gets zero expenses.
                expenseTotal = 0.0;
            }
            Iterable reportItems = (Iterable) dayReports;
            double profit = 0.0;
            for (app.orders4.ProfitAndLoss report : (Iterable<app.orders4.ProfitAndLoss>) reportItems) {
                profit += FlowUtilsKt.orZero(report.grossProfit);
            }
            double revenue = 0.0;
            for (app.orders4.ProfitAndLoss report : (Iterable<app.orders4.ProfitAndLoss>) reportItems) {
                revenue += FlowUtilsKt.orZero(report.salesAmount);
            }
            double cogs = 0.0;
            for (app.orders4.ProfitAndLoss report : (Iterable<app.orders4.ProfitAndLoss>) reportItems) {
                cogs = FlowUtilsKt.orZero(report.purchaseAmount) + cogs;
            }
            // Example: two reports with gross profit 30 and 20, sales 100 and 80 and purchases 70
            // and 60, plus one expense of 15, give revenue 180, cost 130, profit 50, expenses 15
            // and a final value of 35.
            rows.add(new ProfitAndLoss(date, revenue, cogs, profit, expenseTotal, profit - expenseTotal));
        }
        return rows;
    }
}
