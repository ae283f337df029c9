/*
 * Runs once to take apart the ViewTargetRequestDelegate held by a ViewAttachListener and then drop
 * it. invoke builds a fresh instance for the same listener, runs invokeSuspend with Unit and
 * returns Unit. The steps match ViewAttachListener.onViewDetachedFromWindow with one difference:
 * here requestDelegate is set to null afterwards. Because of that, a later onViewAttachedToWindow
 * returns early.
 */
package image.target;

import coil.request.ViewTargetRequestDelegate;
import coil.target.GenericViewTarget;

import ay.Function2;

import nx.Unit;

import app.url.ResultKt;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.SuspendLambda;

import x00.CoroutineScope;

public final class DetachCoroutine extends SuspendLambda implements Function2 {
    public final ViewAttachListener viewAttachListener;

    public DetachCoroutine(ViewAttachListener viewAttachListener, Continuation continuation) {
        super(2, continuation);
        this.viewAttachListener = viewAttachListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DetachCoroutine(this.viewAttachListener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DetachCoroutine vm = (DetachCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        vm.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.O(obj);
        ViewTargetRequestDelegate viewTargetRequestDelegate = this.viewAttachListener.requestDelegate;
        // With no delegate these steps are skipped, but the field is still cleared below.
        if (viewTargetRequestDelegate != null) {
            viewTargetRequestDelegate.f.b(null);
            GenericViewTarget genericViewTarget = viewTargetRequestDelegate.d;
            boolean z = genericViewTarget instanceof androidx.lifecycle.s_2;
            androidx.lifecycle.o_2 lifecycle = viewTargetRequestDelegate.e;
            // The target goes to lifecycle.c only when it is an s_2, and always before the
            // delegate itself.
            if (z) {
                lifecycle.c(genericViewTarget);
            }
            lifecycle.c(viewTargetRequestDelegate);
        }
        this.viewAttachListener.requestDelegate = null;
        return Unit.INSTANCE;
    }
}
