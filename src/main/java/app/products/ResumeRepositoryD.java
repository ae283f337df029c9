/*
 * Resumes ProductSyncService.cachePhotos with a null argument and itself, returning that call's
 * result exactly as received with no Result wrapping.
 */
package app.products;

import java.util.Iterator;

import rx.Continuation;
import tx.ContinuationImpl;

public final class ResumeRepositoryD extends ContinuationImpl {

    public ProductSyncService savedService;
    public Iterator iterator;
    public Object savedValue;
    public Object result;
    public int label;
    public final ProductSyncService service;

    public ResumeRepositoryD(ProductSyncService productSyncService, Continuation continuation) {
        super(continuation);
        this.service = productSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE is idempotent; label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.service.cachePhotos(null, this);
    }
}
