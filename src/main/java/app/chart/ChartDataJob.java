/*
 * Coroutine body that sends a new OnProfitsAndLoosesReportViewAppearedEvent to the stored callback
 * each time it runs. invoke creates a fresh copy with the same callback through create and runs it
 * at once, and invokeSuspend returns Unit without suspending.
 */
package app.chart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.dashboard.OnProfitsAndLoosesReportViewAppearedEvent;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChartDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onChartData;

    public ChartDataJob(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.onChartData = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChartDataJob(this.onChartData, continuation);
    }

    @Override // ay.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((ChartDataJob) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A new event object is built on every run, so two runs never pass the same instance to
        // the callback.
        this.onChartData.invoke(new OnProfitsAndLoosesReportViewAppearedEvent());
        return Unit.INSTANCE;
    }
}
