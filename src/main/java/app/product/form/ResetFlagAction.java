package app.product.form;

import kotlin.jvm.functions.Function2;

import l1.g1_2;

import kotlin.Unit;

import z1.j_2;

/**
 * When the flag is set, triggers the dismisser once and clears the flag.
 */
public final class ResetFlagAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final j_2 dismisser;
    public final g1_2 flag;

    public ResetFlagAction(j_2 dismisser, g1_2 flag, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dismisser = dismisser;
        this.flag = flag;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ResetFlagAction(this.dismisser, this.flag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetFlagAction action = (ResetFlagAction) create(scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        g1_2 flag = this.flag;
        // Unboxing throws if the flag holds null.
        if ((Boolean) flag.getValue()) {
            this.dismisser.a();
            // Cleared only after dismisser.a() returns, so the flag stays set if that call throws.
            flag.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
