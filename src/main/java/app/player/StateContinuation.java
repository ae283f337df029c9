/*
 * Resumption object for PlayerStateMachine.collectFlow. It keeps that method's saved state
 * machine, command, collector and progress label across a suspension. When resumed, it records the
 * result and calls collectFlow again with itself as the continuation.
 */
package app.player;

import flow.Collector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import playerapi.PlayerCommand;

public final class StateContinuation extends ContinuationImpl {
   public PlayerStateMachine current;
   public PlayerCommand command;
   public Collector flow;
   public int label;
   public final PlayerStateMachine this$0;
   public Object value;

   public StateContinuation(PlayerStateMachine outer, Continuation completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The result is stored here for collectFlow to pick up on re-entry.
      this.value = result;
      // The sign bit marks that the suspended call is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.collectFlow(null, this);
   }
}
