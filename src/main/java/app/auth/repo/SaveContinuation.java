/*
 * Resumes a suspended ListSyncHandler.save call. It stores the resume value, sets the sign bit of
 * label, and calls save with null, 0 and itself. A suspension is passed through as is and any
 * other outcome is boxed in kotlin.Result.
 */
package app.auth.repo;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final ListSyncHandler repository;

    public SaveContinuation(ListSyncHandler handler,
                            Continuation completion) {
        super(completion);
        this.repository = handler;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001 and its
        // other bits are kept.
        this.label |= Integer.MIN_VALUE;
        Object object = repository.save(null, 0, this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return new Result(object);
    }
}
