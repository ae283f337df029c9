/*
 * Builds a suspend block that runs the total-repayments report query for a date period and returns
 * the row object itself, or null when there is none. Unlike the sibling blocks, it does no
 * conversion to double. The block has no suspension point.
 */
package app.report;

import app.orders4.ReportQueries;
import app.period.DatePeriod;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Runs the period query and returns its single result.
public final class ItemListLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountRepository store;
    public final DatePeriod request;

    public ItemListLambda(AccountRepository store, DatePeriod request, Continuation<? super ItemListLambda> $completion) {
        super(2, (Continuation<Object>) $completion);
        this.store = store;
        this.request = request;
    }

    @Override
    public final Continuation create(final Object value, final Continuation<?> $completion) {
        // Creates a new instance with the same repository and period, ignoring the scope argument.
        return new ItemListLambda(store, request, (Continuation<? super ItemListLambda>) $completion);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        // Each invoke starts a fresh copy with Unit as its initial result.
        return ((ItemListLambda) create((CoroutineScope) object, (Continuation<? super ItemListLambda>) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons scf = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed starting result before the query runs.
        ResultKt.throwOnFailure($result);
        ReportQueries queries = store.network;
        DatePeriod period = request;
        // The bounds reach the query as the string forms of the start and end instants.
        String start = period.startInstant().toString();
        String end = period.endInstant().toString();
        return queries.getTotalRepayments(start, end).executeAsOneOrNull();
    }
}
