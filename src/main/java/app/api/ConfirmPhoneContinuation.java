/*
 * Holds the resume state for AccountApiClient.confirmPhone: the owning client, a label and the
 * value the coroutine was last resumed with.
 */
package app.api;

import kotlin.Result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConfirmPhoneContinuation extends ContinuationImpl {
    public final AccountApiClient client;
    public int label;
    public Object result;

    public ConfirmPhoneContinuation(AccountApiClient accountApiClient, Continuation continuation) {
        super(continuation);
        this.client = accountApiClient;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes itself as the continuation; the suspend marker goes up unchanged, and any other
        // value is wrapped in a kotlin.Result.
        Object confirmPhone = this.client.confirmPhone(null, this);
        if (confirmPhone == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return confirmPhone;
        }
        return new Result(confirmPhone);
    }
}
