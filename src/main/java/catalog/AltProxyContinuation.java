/*
 * Resumes a suspended ProductSource.loadItems call. invokeSuspend stores the resumed value, sets a
 * flag, and calls loadItems again with this object.
 */
package catalog;

import nx.k_2;

import rx.d_2;

import sx.a_2;

import tx.c_2;

public final class AltProxyContinuation extends c_2 {

    public final ProductSource delegate;
    public int labelState;
    public Object continuationResult;

    public AltProxyContinuation(ProductSource source, d_2 continuation) {
        super(continuation);
        this.delegate = source;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.continuationResult = result;
        // Sets the top bit of labelState and keeps its lower bits. loadItems receives this object
        // as its last argument.
        this.labelState |= Integer.MIN_VALUE;

        Object continuationResult = delegate.loadItems(null, this);

        // The COROUTINE_SUSPENDED marker is returned as is. Any other result is wrapped in k_2.
        if (continuationResult == a_2.COROUTINE_SUSPENDED) {
            return continuationResult;
        }

        return new k_2(continuationResult);
    }
}
