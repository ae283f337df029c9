package com.dalsadex.android.core.presentation;

import androidx.appcompat.widget.o3_2;

import functions.Function2;

import java.util.concurrent.atomic.AtomicMarkableReference;

import runtime.ObservableState;

import core.Unit;

import app.url.ResultKt;

import coroutines.Continuation;

import text.TextUtils;
import text.SubtitleRunnable;

import suspend.SuspendLambda;

import scope.CoroutineScope;

import workers.Worker;

import app.seller.state.MainState;

import intrinsics.CoroutineSingletons;

public final class ToolbarSubtitleUpdater extends SuspendLambda implements Function2 {

  public final ObservableState viewModelState;
  public final MainActivity activity;

  public ToolbarSubtitleUpdater(ObservableState p1, MainActivity p2, Continuation p3) {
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
    // A null phone number stores nothing and schedules no work.
    String phoneNumber = ((MainState) viewModelState.getValue()).userPhoneNumber;
    if (phoneNumber != null) {
      o3_2 metadata = activity.crashlytics.core.controller.metadata;
      String truncated = TextUtils.truncate(1024, phoneNumber);
      // Read, compare and set all happen under the lock on metadata.h, so two concurrent updates
      // cannot both see the old value and both store.
      synchronized (metadata.h) {
        String current = (String) ((AtomicMarkableReference) metadata.h).getReference();
        // Nothing to store when the value is unchanged.
        if (truncated == null ? current == null : truncated.equals(current)) {
          return Unit.INSTANCE;
        }
        ((AtomicMarkableReference) metadata.h).set(truncated, true);
      }
      // Work is only submitted after a real change, and outside the lock, so the worker never runs
      // while metadata.h is held.
      Worker worker = (Worker) metadata.c;
      SubtitleRunnable r = new SubtitleRunnable(0, metadata);
      worker.submit(r);
      return Unit.INSTANCE;
    } else {
      return Unit.INSTANCE;
    }
  }

}
