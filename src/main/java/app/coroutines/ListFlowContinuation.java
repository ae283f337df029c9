/*
 * Resumable state for a suspended FlowOwner.collectList call: invokeSuspend records the resumed
 * value in input, flags label as resumed through its sign bit, and calls collectList again with
 * this object.
 */
package app.coroutines;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListFlowContinuation extends ContinuationImpl {
  public Object source;
  
  public List items;
  
  public Object input;
  
  public int label;
  
  public final FlowOwner owner;
  
  public ListFlowContinuation(FlowOwner paramFlowOwner, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = paramFlowOwner;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.input = paramObject;
    this.label |= Integer.MIN_VALUE;
    return this.owner.collectList(null, this);
  }
}
