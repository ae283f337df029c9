/*
 * Resumes a suspended ListSyncHandler.clear call. invokeSuspend stores the value it was resumed
 * with, sets the sign bit of label, and calls clear again with a null first argument and itself as
 * the continuation.
 */
package app.auth.repo;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public Object owner;

    public List pages;

    public Object result;

    public int label;

    public final ListSyncHandler repository;

    public ClearContinuation(ListSyncHandler cacheCoordinator,
                             Continuation completion) {
        super(completion);
        this.repository = cacheCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the other 31 bits, so label 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return repository.clear(null, this);
    }
}
