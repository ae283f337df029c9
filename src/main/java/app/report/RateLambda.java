/*
 * Builds a suspend block that reads the expense-amount row for a date period from the expense
 * queries, not the report queries, and returns its total as a double. The block never suspends, so
 * it completes within one invokeSuspend call.
 */
package app.report;

import app.flow6.FlowUtilsKt;
import app.orders4.ExpenseAmount;
import app.orders4.ExpenseQueries;
import app.period.DatePeriod;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Reads the single row of the expense query for the period and converts its value to a double.
public final class RateLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountRepository store;
    public final DatePeriod request;

    public RateLambda(AccountRepository store, DatePeriod request, Continuation<? super RateLambda> $completion) {
        super(2, (Continuation<Object>) $completion);
        this.store = store;
        this.request = request;
    }

    @Override
    public final Continuation create(final Object value, final Continuation<?> $completion) {
        // Copies the repository and period into a new instance; the scope argument is not used.
        return new RateLambda(store, request, (Continuation<? super RateLambda>) $completion);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        // Each invoke runs on a fresh copy started with Unit.
        return ((RateLambda) create((CoroutineScope) object, (Continuation<? super RateLambda>) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons scf = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was started with a failed result.
        ResultKt.throwOnFailure($result);
        ExpenseQueries queries = store.settings;
        DatePeriod period = request;
        // The period's start and end instants are passed as strings.
        String start = period.startInstant().toString();
        String end = period.endInstant().toString();
        ExpenseAmount row = queries.getExpenseAmountForPeriod(start, end).executeAsOneOrNull();
        // A missing row or a null total both go to orZero as null, so the result is always a plain
        // double.
        double total = FlowUtilsKt.orZero(row != null ? row.totalExpense : null);
        return total;
    }
}
