package app.schedule;

import java.util.List;

import app.util.ResultBoxing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Resume point for SyncRepository.fetch. invokeSuspend touches only result and label, so value and
 * items keep what was stored.
 */
public final class ScheduleFetchContinuation extends ContinuationImpl {

    public final SyncRepository service;

    public ScheduleFetchContinuation(SyncRepository service, Continuation completion) {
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
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        } else {
            return ResultBoxing.boxResult(r);
        }
    }

    public Object value;

    public List items;

}
