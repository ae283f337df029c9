/*
 * Resumable frame for FolderSyncer.prepareSync: on resume it stores the incoming result in status,
 * sets the top bit of counter and calls prepareSync again with null and this frame.
 */
package app.continuations;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepCContinuation extends ContinuationImpl {
    public final FolderSyncer owner;
    public Object status;
    public int counter;

    public StepCContinuation(FolderSyncer o, Continuation c) {
        super(c);
        owner = o;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        status = arg;
        // flag that this frame is being resumed
        counter |= Integer.MIN_VALUE;
        Object obj = this.owner.prepareSync(null, this);
        // Returns the suspended marker unchanged, else wraps the value in a Result.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new Result(obj);
    }
}
