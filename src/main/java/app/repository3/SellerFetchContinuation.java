/*
 * Calls LocalSyncRepository.fetchByUuid again when its coroutine resumes, with no saved locals.
 */
package app.repository3;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SellerFetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LocalSyncRepository this$0;

    public SellerFetchContinuation(LocalSyncRepository localSyncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = localSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        // The uuid argument is null on re-entry. The result is boxed in Result unless fetchByUuid
        // suspended again.
        Object fetch = this.this$0.fetchByUuid(null, this);
        if (fetch == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetch;
        }
        return new Result(fetch);
    }
}
