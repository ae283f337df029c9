/*
 * Holds the resume state for AccountApiClient.register: the owning client, a label and the value
 * the coroutine was last resumed with.
 */
package app.api;

import java.io.Serializable;

import kotlin.Result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RegisterContinuation extends ContinuationImpl {
    public final AccountApiClient client;
    public int label;
    public Object result;

    public RegisterContinuation(AccountApiClient accountApiClient, Continuation continuation) {
        super(continuation);
        this.client = accountApiClient;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        // The Serializable return may be the suspend marker, which is handed up as is; any other
        // value is wrapped in a kotlin.Result.
        Serializable register = this.client.register(null, this);
        if (register == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return register;
        }
        return new Result(register);
    }
}
