/*
 * Resumes SyncRepository.fetch: invokeSuspend records the result, sets label's top bit and calls
 * fetch(null, this). a_2.COROUTINE_SUSPENDED is returned as is and anything else is wrapped in a
 * new k_2; value and items are not touched here.
 */
package app.schedule;

import java.util.List;

import nx.k_2;

import rx.d_2;

import tx.c_2;

import sx.a_2;

public final class ScheduleFetchContinuation extends c_2 {

    public final SyncRepository service;

    public ScheduleFetchContinuation(SyncRepository service, d_2 completion) {
        super(completion);
        this.service = service;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object r = service.fetch(null, this);
        if (r == a_2.COROUTINE_SUSPENDED) {
            return r;
        } else {
            return new k_2(r);
        }
    }

    public Object value;

    public List items;

}
