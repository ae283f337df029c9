/*
 * Resumes LocalSyncRepository.syncAll, which takes only the continuation, after a suspension.
 */
package app.repository3;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SellerListContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LocalSyncRepository this$0;

    public SellerListContinuation(LocalSyncRepository localSyncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = localSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        // Setting the sign bit marks this call as a resumption. syncAll's value is wrapped in
        // Result unless it is the suspension marker.
        Object all = this.this$0.syncAll(this);
        if (all == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return all;
        }
        return new Result(all);
    }
}
