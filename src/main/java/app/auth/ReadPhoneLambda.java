/*
 * Suspend lambda whose body reads the phone number kept at sign-in from its owner's
 * shared-preferences storage. Its result is that string, or null when none was saved.
 */
package app.auth;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;


import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class ReadPhoneLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final AuthComponents this$0;

    public ReadPhoneLambda(AuthComponents authComponents, Continuation continuation) {
        super(2, continuation);
        this.this$0 = authComponents;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadPhoneLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((ReadPhoneLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value, so storage is not read after one.
        ResultKt.throwOnFailure(obj);
        // Written only by the save lambda, and only when it got a non-null phone, so a token-only
        // sign-in leaves this null.
        return this.this$0.storage.getString("phone_number");
    }
}
