package app.items;

import app.util.ResultBoxing;
import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadBState extends ContinuationImpl {
  public Object result;
  public int label;
  public final ItemRepository repository;

  public LoadBState(ItemRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Flag the call as a resumption
    this.label |= Integer.MIN_VALUE;
    Object outcome = this.repository.deleteEntry(null, this);
    // Only the suspend marker is returned bare; any other outcome, including null, is wrapped in a
    // new Result.
    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED)
      return outcome; 
    return ResultBoxing.boxResult(outcome);
  }
}
