/*
 * Resume frame for SyncRepository.saveAll. It keeps the resumed value, sets the sign bit of label,
 * and re-enters saveAll with two null arguments and itself as continuation.
 */
package app.customer.updates;

import nx.Result;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.ContinuationImpl;

public final class ReminderStepS extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncRepository this$0;

    public ReminderStepS(SyncRepository syncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object saveAll = this.this$0.saveAll(null, null, this);
        // The suspension marker passes up unchanged. Any finished outcome is wrapped in a new
        // Result.
        return saveAll == CoroutineSingletons.COROUTINE_SUSPENDED ? saveAll : new Result(saveAll);
    }
}
