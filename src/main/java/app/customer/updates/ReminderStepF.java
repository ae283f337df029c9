/*
 * Resume frame for SyncRepository.findByUuid. The resumed value goes into result, label gets its
 * sign bit set, and findByUuid is called with null and this frame.
 */
package app.customer.updates;

import nx.Result;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.ContinuationImpl;

public final class ReminderStepF extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncRepository this$0;

    public ReminderStepF(SyncRepository syncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object findByUuid = this.this$0.findByUuid(null, this);
        // The suspension marker is returned unchanged. Any finished value is boxed into a new
        // Result.
        return findByUuid == CoroutineSingletons.COROUTINE_SUSPENDED ? findByUuid : new Result(findByUuid);
    }
}
