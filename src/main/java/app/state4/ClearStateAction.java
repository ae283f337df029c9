/*
 * Coroutine body that sends the openOrder event to an InvoiceViewModel; it completes in one step
 * without suspending. invoke builds a new instance bound to the given continuation and runs its
 * body with Unit as the starting result.
 */
package app.state4;

import app.account2.InvoiceActionEvent;

import app.account2.InvoiceViewModel;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InvoiceViewModel sink;

    public ClearStateAction(final InvoiceViewModel sink, Continuation continuation) {
        super(2, continuation);
        this.sink = sink;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; only the view model and the continuation are carried
        // over.
        return new ClearStateAction(this.sink, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ClearStateAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so onEvent is not reached.
        ResultKt.throwOnFailure(result);
        InvoiceActionEvent invoiceActionEvent = InvoiceActionEvent.openOrder;
        InvoiceViewModel sink2 = this.sink;
        sink2.onEvent(invoiceActionEvent);
        return Unit.INSTANCE;
    }
}
