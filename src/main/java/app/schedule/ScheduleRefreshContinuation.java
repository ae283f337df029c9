/*
 * Resumes SyncRepository.refresh: invokeSuspend records the result, sets label's top bit and
 * returns refresh(null, this) as it comes, with no suspension check or k_2 wrapping.
 */
package app.schedule;

import java.util.List;

import rx.d_2;

import tx.c_2;

public final class ScheduleRefreshContinuation extends c_2 {

    public final SyncRepository service;

    public ScheduleRefreshContinuation(SyncRepository service, d_2 completion) {
        super(completion);
        this.service = service;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return service.refresh(null, this);
    }

    public Object value;

    public List items;

}
