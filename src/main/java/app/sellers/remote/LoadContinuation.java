package app.sellers.remote;

import nx.k_2;

import rx.d_2;

import tx.c_2;

import sx.a_2;

/**
 * Resume point for SellerRemoteSource.fetchSellersPage. It re-enters with null and 0 and passes
 * itself as the continuation.
 */
public final class LoadContinuation extends c_2 {

    public final SellerRemoteSource service;

    public LoadContinuation(SellerRemoteSource service, d_2 completion) {
        super(completion);
        this.service = service;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object r = service.fetchSellersPage(null, 0, this);
        // A suspended marker goes straight up. Any other result is wrapped in a new k_2.
        if (r == a_2.COROUTINE_SUSPENDED) {
            return r;
        } else {
            return new k_2(r);
        }
    }

}
