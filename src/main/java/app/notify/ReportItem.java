/*
 * Reports the pager's current page to the product view model as a PageChanged event, once per run.
 * invoke builds a new copy through create that shares the same view model and pager state, then
 * runs it at once. Nothing in the body suspends, so it returns Unit on that first call.
 */
package app.notify;

import androidx.compose.foundation.pager.PagerState;

import app.product3.PageChanged;
import app.product3.ProductViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ReportItem extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductViewModel sink;
    public final PagerState source;

    public ReportItem(ProductViewModel productViewModel, PagerState pageSource, Continuation continuation) {
        super(2, continuation);
        this.sink = productViewModel;
        this.source = pageSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportItem(this.sink, this.source, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ReportItem) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the page is read.
        ResultKt.throwOnFailure(obj);
        // The page is read when the body runs, not when the lambda is built, so each run reports
        // the page shown at that moment.
        this.sink.onEvent(new PageChanged(this.source.getCurrentPage()));


        return Unit.INSTANCE;
    }
}
