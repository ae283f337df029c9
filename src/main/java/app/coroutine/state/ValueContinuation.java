/*
 * Holds the resume state for CredentialResolver.fetchByLanguage: the owning resolver, a label, the
 * value the coroutine was last resumed with, and key and SyncGateway slots.
 */
package app.coroutine.state;

import app.util.ResultBoxing;
import app.sync.SyncGateway;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ValueContinuation extends ContinuationImpl {
    public String key;
    public int label;
    public final CredentialResolver owner;
    public Object result;
    public SyncGateway cache;

    public ValueContinuation(CredentialResolver credentialResolver, Continuation continuation) {
        super(continuation);
        this.owner = credentialResolver;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchByLanguage with this continuation; the suspend marker passes up
        // unchanged.
        Object fetchByLanguage = this.owner.fetchByLanguage(null, this);
        if (fetchByLanguage == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchByLanguage;
        }
        // A finished value goes through ResultBoxing.boxResult rather than being wrapped directly
        // in a kotlin.Result.
        return ResultBoxing.boxResult(fetchByLanguage);
    }
}
