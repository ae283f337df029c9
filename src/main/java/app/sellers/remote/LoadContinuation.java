/*
 * Resumes SellerRemoteSource.fetchSellersPage: invokeSuspend stores the incoming result, sets the
 * top bit of label and calls that method again, with null and 0 as its first two arguments and
 * this object as the continuation. ContinuationImpl, built on the given completion, supplies the
 * rest.
 */
package app.sellers.remote;

import app.util.ResultBoxing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadContinuation extends ContinuationImpl {

    public final SellerRemoteSource service;

    public LoadContinuation(SellerRemoteSource service, Continuation completion) {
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
        // A suspended marker goes straight up. Any other result is wrapped in a new Result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        } else {
            return ResultBoxing.boxResult(r);
        }
    }

}
