package app.sellers.remote;

import nx.k_2;

import rx.d_2;

import tx.c_2;

import sx.a_2;

/**
 * Despite its name, this resumes SellerRemoteSource.fetchSellerByRequest, re-entering with null
 * and passing itself.
 */
public final class DeleteContinuation extends c_2 {

    public final SellerRemoteSource service;

    public DeleteContinuation(SellerRemoteSource service, d_2 completion) {
        super(completion);
        this.service = service;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object r = service.fetchSellerByRequest(null, this);
        // A suspended marker is returned as is. Other results are wrapped in k_2.
        if (r == a_2.COROUTINE_SUSPENDED) {
            return r;
        } else {
            return new k_2(r);
        }
    }

}
