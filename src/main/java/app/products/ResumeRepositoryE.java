/*
 * Resumes ProductSyncService.fetchList with a null argument and itself. Unlike the wrapping
 * variants, it returns the call's result unchanged.
 */
package app.products;

import java.util.List;

import rx.Continuation;
import tx.ContinuationImpl;

public final class ResumeRepositoryE extends ContinuationImpl {

    public Object savedValue;
    public List items;
    public Object current;
    public Object result;
    public int label;
    public final ProductSyncService service;

    public ResumeRepositoryE(ProductSyncService productSyncService, Continuation continuation) {
        super(continuation);
        this.service = productSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 2 becomes 0x80000002; only bit 31 is added.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchList(null, this);
    }
}
