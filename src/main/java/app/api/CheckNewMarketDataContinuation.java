/*
 * Holds the resume state for AccountApiClient.checkNewMarketData: the owning client, a label and
 * the value the coroutine was last resumed with.
 */
package app.api;

import kotlin.Result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CheckNewMarketDataContinuation extends ContinuationImpl {
    public final AccountApiClient client;
    public int label;
    public Object result;

    public CheckNewMarketDataContinuation(AccountApiClient accountApiClient, Continuation continuation) {
        super(continuation);
        this.client = accountApiClient;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters checkNewMarketData with this object as the continuation; COROUTINE_SUSPENDED
        // passes up untouched, and other values come back wrapped in a kotlin.Result.
        Object checkNewMarketData = this.client.checkNewMarketData(null, this);
        if (checkNewMarketData == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return checkNewMarketData;
        }
        return new Result(checkNewMarketData);
    }
}
