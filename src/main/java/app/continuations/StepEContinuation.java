/*
 * Resumable frame for FolderSyncer.countUnread: on resume it saves the result, sets counter's top
 * bit and calls countUnread again with null, false and itself.
 */
package app.continuations;

import app.orderhistory.sync.RemoteDataSource;
import app.period.DatePeriod;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepEContinuation extends ContinuationImpl {
    public final FolderSyncer owner;
    /**
     * pid, mode and strategy are neither set nor read in this class.
     */
    public DatePeriod pid;
    public boolean mode;
    public RemoteDataSource strategy;
    public Object status;
    public int counter;

    public StepEContinuation(FolderSyncer o, Continuation c) {
        super(c);
        owner = o;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        status = arg;
        // flag that this frame is being resumed
        counter |= Integer.MIN_VALUE;
        Object obj = this.owner.countUnread(null, false, this);
        // The suspended marker passes through unchanged; other values are wrapped in a Result.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new Result(obj);
    }
}
