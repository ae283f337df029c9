/*
 * Reads the user phone number from the current MainState once and, when it is present, sets it as
 * the Crashlytics user id through the activity. invoke creates a fresh instance with the same
 * state and activity and runs it immediately. The body never suspends.
 */
package com.dalsadex.android.core.presentation;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.seller.state.MainState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ToolbarSubtitleUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

  public final State viewModelState;
  public final MainActivity activity;

  public ToolbarSubtitleUpdater(State p1, MainActivity p2, Continuation p3) {
    super(2, p3);
    viewModelState = p1;
    activity = p2;
  }

  @Override
  public final Continuation create(
      Object p1,
      Continuation p2) {
    return new ToolbarSubtitleUpdater(viewModelState, activity, p2);
  }

  @Override
  public final Object invoke(
      Object p1,
      Object p2) {
    return ((ToolbarSubtitleUpdater) create((CoroutineScope) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(object);
    // Only the value at the moment this runs is used; a later change to the state needs another
    // launch.
    String phoneNumber = ((MainState) viewModelState.getValue()).userPhoneNumber;
    // A null number leaves any previously set id in place, and both paths return Unit.
    if (phoneNumber != null) {
      // Crashlytics truncates the id to 1024 characters and stores it, off the main thread, only
      // when it differs from the current one.
      activity.getCrashlytics().setUserId(phoneNumber);
      return Unit.INSTANCE;
    } else {
      return Unit.INSTANCE;
    }
  }

}
