/*
 * Coroutine body whose run rethrows a failed resume result and otherwise hands one shared event
 * value to a callback. invoke copies the job through create, keeping the callback, and runs the
 * copy straight away; nothing suspends, so the result is always Unit.
 */
package app.chart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.dashboard.PlainEventA;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that sends the customers report's appearance (PlainEventA.eventA) to the callback
 * once each time it runs.
 */
public final class ChartEnableJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onChartOption;

    public ChartEnableJob(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.onChartOption = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChartEnableJob(this.onChartOption, continuation);
    }

    @Override // ay.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((ChartEnableJob) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // eventA is read as a static field, so every run passes the same object, unlike
        // ChartDataJob and ChartOptionJob, which build a new event on each run.
        this.onChartOption.invoke(PlainEventA.eventA);
        return Unit.INSTANCE;
    }
}
