/*
 * Resumes a suspended ProductSource.loadProducts call. invokeSuspend stores the resumed value,
 * sets a flag, and calls loadProducts again with this object.
 */
package catalog;

import nx.k_2;

import rx.d_2;

import sx.a_2;

import tx.c_2;

public final class ProxyContinuation extends c_2 {

    public final ProductSource delegate;
    public int labelState;
    public Object continuationResult;

    public ProxyContinuation(ProductSource source, d_2 continuation) {
        super(continuation);
        this.delegate = source;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.continuationResult = result;
        // Sets the top bit of labelState and keeps its lower bits. loadProducts receives this
        // object as its last argument.
        this.labelState |= Integer.MIN_VALUE;

        Object continuationResult = delegate.loadProducts(null, this);

        // The COROUTINE_SUSPENDED marker passes through unchanged. Any other result is wrapped in
        // k_2.
        if (continuationResult == a_2.COROUTINE_SUSPENDED) {
            return continuationResult;
        }

        return new k_2(continuationResult);
    }
}
