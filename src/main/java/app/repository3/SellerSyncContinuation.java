/*
 * Calls LocalSyncRepository.insertAll again when its coroutine resumes, with no saved locals.
 */
package app.repository3;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SellerSyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LocalSyncRepository this$0;

    public SellerSyncContinuation(LocalSyncRepository localSyncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = localSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        // insertAll gets a null list here, so it has to rely on state from an earlier step. A
        // finished value comes back wrapped in Result.
        Object insert = this.this$0.insertAll(null, this);
        if (insert == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return insert;
        }
        return new Result(insert);
    }
}
