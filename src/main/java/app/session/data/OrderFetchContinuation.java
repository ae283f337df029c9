/*
 * Carries resume state for SessionRepository.isDeviceRegistered; when resumed it calls that method
 * again with null and itself, returning the suspended marker as is or a Result holding the value.
 */
package app.session.data;

import java.io.Serializable;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class OrderFetchContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ SessionRepository repository;

    public OrderFetchContinuation(SessionRepository sessionRepository, Continuation continuation) {
        super(continuation);
        this.repository = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR keeps the lower 31 bits and forces the value negative; for example, 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        Serializable serializable = this.repository.isDeviceRegistered(null, this);
        if (serializable == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return serializable;
        }
        return new Result(serializable);
    }
}
