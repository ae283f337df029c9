package app.continuation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended ProfileGateway.replaceOrders call.
public final class StepEContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ProfileGateway owner;

    public StepEContinuation(ProfileGateway owner, Continuation<? super StepEContinuation> $completion) {
        super((Continuation<Object>) $completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Sign bit marks a resumption: replaceOrders reuses this object and continues at its saved
        // label.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object v = owner.replaceOrders(null, this);
        // The suspended marker passes up unchanged; only a finished value is boxed in Result.
        if (v == (java.lang.Object) CoroutineSingletons.COROUTINE_SUSPENDED) return v;
        return new Result(v);
    }
}
