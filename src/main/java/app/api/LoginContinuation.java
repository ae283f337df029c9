/*
 * Holds the resume state for AccountApiClient.login: the owning client, a label and the value the
 * coroutine was last resumed with.
 */
package app.api;

import java.io.Serializable;

import kotlin.Result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoginContinuation extends ContinuationImpl {
    public final AccountApiClient client;
    public int label;
    public Object result;

    public LoginContinuation(AccountApiClient accountApiClient, Continuation continuation) {
        super(continuation);
        this.client = accountApiClient;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        // login is typed Serializable, and that type also covers the suspend marker; the marker is
        // passed up, and anything else is wrapped in a kotlin.Result.
        Serializable login = this.client.login(null, null, this);
        if (login == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return login;
        }
        return new Result(login);
    }
}
