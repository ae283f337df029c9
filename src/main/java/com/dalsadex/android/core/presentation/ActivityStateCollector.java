package com.dalsadex.android.core.presentation;

import functions.Function2;

import app.seller.state.NoAuthAction;
import app.seller.state.SessionViewModel;
import app.seller.state.MainState;

import runtime.ObservableState;

import mode.Mode;

import core.Unit;

import coroutines.Continuation;

import app.url.ResultKt;

import suspend.SuspendLambda;

import scope.CoroutineScope;

import checks.Intrinsics;

import intrinsics.CoroutineSingletons;

public final class ActivityStateCollector extends SuspendLambda implements Function2 {

  public final MainActivity activity;
  public final ObservableState viewModelState;

  public ActivityStateCollector(ObservableState p1, MainActivity p2, Continuation p3) {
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
    // Each call runs on a fresh copy made by create, so runs share no continuation state.
    return ((ActivityStateCollector) create((CoroutineScope) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }


  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(object);
    // Only an exact Boolean.TRUE dispatches; false or null leaves the view model untouched.
    if (Intrinsics.areEqual(((MainState) viewModelState.getValue()).shouldShowAppOpenAd, Boolean.TRUE)) {
      SessionViewModel viewModel = (SessionViewModel) activity.viewModel.getValue();
      Mode mode = Mode.DEFAULT;
      if (Intrinsics.areEqual(mode, mode)) {
        viewModel.dispatch(NoAuthAction.initial);
      }
    }
    // Never suspends; every path returns Unit.
    return Unit.INSTANCE;
  }

}
