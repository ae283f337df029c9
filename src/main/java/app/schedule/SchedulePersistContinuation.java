package app.schedule;

import app.util.ResultBoxing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Resume point for SyncRepository.persist, re-entering with null and 0 as the leading arguments.
 */
public final class SchedulePersistContinuation extends ContinuationImpl {

    public final SyncRepository service;

    public SchedulePersistContinuation(SyncRepository service, Continuation completion) {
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
        // A suspended marker is returned as is. Other results are wrapped in Result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        } else {
            return ResultBoxing.boxResult(r);
        }
    }

}
