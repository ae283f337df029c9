/*
 * Resumes SyncRepository.persist: invokeSuspend records the result, sets label's top bit and calls
 * persist(null, 0, this). a_2.COROUTINE_SUSPENDED is returned unchanged, and any other value is
 * wrapped in a new k_2.
 */
package app.schedule;

import nx.k_2;

import rx.d_2;

import tx.c_2;

import sx.a_2;

public final class SchedulePersistContinuation extends c_2 {

    public final SyncRepository service;

    public SchedulePersistContinuation(SyncRepository service, d_2 completion) {
        super(completion);
        this.service = service;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object r = service.persist(null, 0, this);
        if (r == a_2.COROUTINE_SUSPENDED) {
            return r;
        } else {
            return new k_2(r);
        }
    }

}
