/*
 * Resumes ProductSyncService.fetch with null, 0 and itself. A completed outcome is wrapped in a
 * Result, and COROUTINE_SUSPENDED is returned directly.
 */
package app.products;

import nx.Result;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.ContinuationImpl;

public final class ResumeRepositoryB extends ContinuationImpl {

    public Object result;
    public int label;
    /**
     * Final and set once, so every resume reaches the same service.
     */
    public final ProductSyncService service;

    public ResumeRepositoryB(ProductSyncService productSyncService, Continuation continuation) {
        super(continuation);
        this.service = productSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.service.fetch(null, 0, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
