package app.schedule;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Unlike its siblings, this returns SyncRepository.refresh's result directly, with no suspended
 * check or wrapping.
 */
public final class ScheduleRefreshContinuation extends ContinuationImpl {

    public final SyncRepository service;

    public ScheduleRefreshContinuation(SyncRepository service, Continuation completion) {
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
