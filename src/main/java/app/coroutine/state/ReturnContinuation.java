/*
 * Holds the resume state for CredentialResolver.resolveEntry: the owning resolver, a label, the
 * value the coroutine was last resumed with, and cache and key slots.
 */
package app.coroutine.state;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReturnContinuation extends ContinuationImpl {
    public Object cache;
    public String key;
    public int label;
    public final CredentialResolver owner;
    public Object result;

    public ReturnContinuation(CredentialResolver credentialResolver, Continuation continuation) {
        super(continuation);
        this.owner = credentialResolver;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        // The call's return, suspend marker or value, is passed straight up with no Result
        // wrapping.
        return this.owner.resolveEntry(this);
    }
}
