/*
 * Suspend lambda that, when run, casts owner.uploader to AnalyticsTracker and calls track with the
 * captured string, then completes with Unit without suspending. create copies owner and that
 * string into a new instance, and invoke creates one and runs it with Unit.
 */
package app.state3;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class SuspendLambdaForCall extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * The value passed to track; it is not a coroutine scope.
	 */
	public final String scope;

	public final Processor owner;

	public SuspendLambdaForCall(Processor processor, String str, Continuation continuation) {
		super(2, continuation);
		this.owner = processor;
		this.scope = str;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new SuspendLambdaForCall(this.owner, this.scope, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((SuspendLambdaForCall) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed resume result is rethrown here, so track is not called.
		ResultKt.throwOnFailure(obj);
		((AnalyticsTracker) this.owner.uploader).track(this.scope);
		// A ClassCastException is thrown above when uploader is not an AnalyticsTracker.
		return Unit.INSTANCE;
	}
}
