/*
 * Resume point for ApiConfig.fetchSecond, which is re-entered with this object after the
 * suspension ends.
 */
package loading;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public final ApiConfig owner;


    public SecondStepContinuation(ApiConfig injection, Continuation continuation) {
        super(continuation);
        this.owner = injection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = this.owner.fetchSecond(null, this);
        // A finished value is wrapped in kotlin.Result before it is returned. The suspension
        // marker goes back bare, so the caller can tell that the work is still pending.
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return new Result(invokeSuspend);
    }
}
