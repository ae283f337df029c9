/*
 * Resumes a suspended fetchCustomerPage call on CustomerSync: on resume it saves the incoming
 * result, sets the top bit of state and calls fetchCustomerPage again with itself as the
 * continuation.
 */
package app.customers.sync;

import app.util.ResultBoxing;
import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteCallContinuation extends ContinuationImpl {

    public final CustomerSync owner;
    public int state;
    public Object result;

    public RemoteCallContinuation(CustomerSync customerSync, Continuation continuation) {
        super(continuation);
        this.owner = customerSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend call
        this.state |= Integer.MIN_VALUE;
        Object object = owner.fetchCustomerPage(null, 0, this);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller sees the call is still
        // pending; any other value goes through ResultBoxing.boxResult.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : ResultBoxing.boxResult(object);
    }
}
