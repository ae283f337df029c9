/*
 * A coroutine body that reads the current MainState once. When shouldShowAppOpenAd is
 * Boolean.TRUE, it submits NoAuthAction.initial to the activity's SessionViewModel. invoke builds
 * a fresh instance through create, which passes on the state and activity but drops the scope
 * argument, and runs it at once. The body never suspends, so it always finishes with Unit.
 */
package com.dalsadex.android.core.presentation;

import kotlin.jvm.functions.Function2;

import app.seller.state.NoAuthAction;
import app.seller.state.SessionViewModel;
import app.seller.state.MainState;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActivityStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MainActivity activity;
  public final State viewModelState;

  public ActivityStateCollector(State p1, MainActivity p2, Continuation p3) {
    super(2, p3);
    activity = p2;
    viewModelState = p1;
  }

  @Override
  public final Continuation create(
      Object p1,
      Continuation p2) {
    return new ActivityStateCollector(viewModelState, activity, p2);
  }

  @Override
  public final Object invoke(
      Object p1,
      Object p2) {
    return ((ActivityStateCollector) create((CoroutineScope) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }


  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resumed result carries a failure, before any state is read.
    ResultKt.throwOnFailure(object);
    // areEqual returns false for a null flag, so null is treated like false and nothing is
    // submitted.
    if (Intrinsics.areEqual(((MainState) viewModelState.getValue()).shouldShowAppOpenAd, Boolean.TRUE)) {
      SessionViewModel viewModel = activity.getViewModel();
      CoroutineStart mode = CoroutineStart.DEFAULT;
      if (Intrinsics.areEqual(mode, mode)) {
        viewModel.submit(NoAuthAction.initial);
      }
    }
    return Unit.INSTANCE;
  }

}
