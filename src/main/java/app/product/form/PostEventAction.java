/*
 * Sends an OnProductViewAppeared built from the captured MeasureUnit and sku to the MainViewModel
 * each time the coroutine body runs. invoke creates a fresh copy with the same three values
 * through create and runs its body straight away, returning Unit.
 */
package app.product.form;

import app.measure.MeasureUnit;

import app.product2.MainViewModel;
import app.product2.OnProductViewAppeared;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PostEventAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel repository;
    /**
     * Passed unchanged into the event together with sku; both are fixed at construction and shared
     * by every copy that create makes.
     */
    public final MeasureUnit payload;
    public final String sku;

    public PostEventAction(MainViewModel repository, MeasureUnit measureUnit, String sku, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.payload = measureUnit;
        this.sku = sku;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new PostEventAction(this.repository, this.payload, this.sku, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PostEventAction action = (PostEventAction) create(scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // A new event object is built on every run, so repeated invocations each post their own
        // event.
        OnProductViewAppeared event = new OnProductViewAppeared(this.payload, this.sku);
        this.repository.onEvent(event);
        return Unit.INSTANCE;
    }
}
