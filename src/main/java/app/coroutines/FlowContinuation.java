/*
 * Resumable state for a suspended FlowOwner.collectStep call: when the coroutine resumes,
 * invokeSuspend stores the delivered value in result and calls collectStep again, passing this
 * object as its continuation.
 */
package app.coroutines;

import app.util.ResultBoxing;
import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final FlowOwner owner;
  
  public FlowContinuation(FlowOwner paramFlowOwner, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = paramFlowOwner;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Setting the sign bit of label follows the Kotlin suspend convention that lets the callee
    // tell a resumption from a fresh call.
    this.label |= Integer.MIN_VALUE;
    paramObject = this.owner.collectStep(null, 0, this);
    if (paramObject == CoroutineSingletons.COROUTINE_SUSPENDED)
      return paramObject; 
    return ResultBoxing.boxResult(paramObject);
  }
}
