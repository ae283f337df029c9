/*
 * Carries resume state for SessionRepository.fetchProfile; when resumed it calls fetchProfile with
 * itself as the only argument and wraps a finished value in a Result.
 */
package app.session.data;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class OrderLoadContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ SessionRepository repository;

    public OrderLoadContinuation(SessionRepository sessionRepository, Continuation continuation) {
        super(continuation);
        this.repository = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        object = this.repository.fetchProfile(this);
        // A suspended marker is passed straight up without wrapping.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return new Result(object);
    }
}
