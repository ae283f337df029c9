/*
 * Suspend lambda that, once run, sends OnSalesReportsViewAppearedEvent to the report view model
 * when the current reports state allows seeing the sales report. It reads the state value at the
 * moment it runs, not when it was created.
 */
package app.dispatch;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.dashboard.OnSalesReportsViewAppearedEvent;
import app.dashboard.ReportViewModel;
import app.dashboard.ReportsState;

import kotlin.jvm.internal.Intrinsics;

public final class CheckAndNotifyLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ReportViewModel $store;
    /**
     * Compose State whose value is a ReportsState; its value is read once per run.
     */
    public final State $flagState;

    public CheckAndNotifyLambda(ReportViewModel reportViewModel, State observableState, Continuation continuation) {
        super(2, continuation);
        this.$store = reportViewModel;
        this.$flagState = observableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured references, so every run checks the same view model and state
        // holder.
        return new CheckAndNotifyLambda(this.$store, this.$flagState, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CheckAndNotifyLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // areEqual against TRUE means a null flag is treated like false. Example:
        // canSeeSalesReport null gives areEqual(null, TRUE) false, and no event is sent.
        if (Intrinsics.areEqual(((ReportsState) this.$flagState.getValue()).getCanSeeSalesReport(), Boolean.TRUE)) {
            // A new event object is sent on each qualifying run, so running the lambda twice sends
            // two events.
            this.$store.onEvent(new OnSalesReportsViewAppearedEvent());
        }
        // Both branches end with Unit; the lambda never suspends.
        return Unit.INSTANCE;
    }
}
