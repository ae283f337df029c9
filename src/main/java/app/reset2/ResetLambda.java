/*
 * Suspend lambda whose whole body is one call to store.reset(), completing with Unit without ever
 * suspending. create builds a fresh instance with the same captured store for each run, and invoke
 * creates one and starts it with Unit as the resume value.
 */
package app.reset2;

import app.store.Store;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class ResetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Store store;

	public ResetLambda(Store store, Continuation continuation) {
		super(2, continuation);
		this.store = store;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new ResetLambda(this.store, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((ResetLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows when resumed with a failed result, so reset is skipped in that case.
		ResultKt.throwOnFailure(obj);
		this.store.reset();
		return Unit.INSTANCE;
	}
}
