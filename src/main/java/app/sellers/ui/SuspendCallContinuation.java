package app.sellers.ui;

import nx.Result;

import sx.CoroutineSingletons;

import app.ui9.l7_2;

import rx.Continuation;
import tx.ContinuationImpl;

/**
 * Continuation used to re-enter l7_2.t; it hands its caller's completion to the superclass.
 */
public final class SuspendCallContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public SuspendCallContinuation(Continuation completion) {
    super(completion);
  }

  @Override public final Object invokeSuspend(Object result) {
    this.result = result;
    // Marks the continuation as resumed before re-entering the suspend function.
    this.label |= Integer.MIN_VALUE;
    Object objLoadInBackground = l7_2.t(null, null, null, this);
    // The suspended marker is passed through unchanged; any other value is wrapped in Result.
    return objLoadInBackground == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadInBackground : new Result(objLoadInBackground);
  }
}
