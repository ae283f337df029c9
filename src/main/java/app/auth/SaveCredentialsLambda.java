/*
 * Suspend lambda that writes the bearer token, and the phone when one is given, into its owner's
 * shared-preferences storage. These are the keys the read lambdas and the sign-in check later use.
 */
package app.auth;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;


import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class SaveCredentialsLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AuthComponents this$0;
    /**
     * Captured at construction and copied into each new instance by create.
     */
    public final String $bearerToken;
    /**
     * May be null; that case skips the phone write.
     */
    public final String $phone;

    public SaveCredentialsLambda(AuthComponents authComponents, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = authComponents;
        this.$bearerToken = str;
        this.$phone = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveCredentialsLambda(this.this$0, this.$bearerToken, this.$phone, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveCredentialsLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AuthComponents authComponents = this.this$0;
        // The token is written first and unconditionally, so it is kept even when the phone branch
        // is skipped.
        authComponents.storage.putString("bearer_token", this.$bearerToken);
        String str = this.$phone;
        // A phone that is not null overwrites any earlier phone_number and ends the run with Unit.
        if (str != null) {
            authComponents.storage.putString("phone_number", str);
            return Unit.INSTANCE;
        }
        // With no phone, only the token write happened, and the run ends with null rather than
        // Unit.
        return null;
    }
}
