/*
 * Carries removeSession's state between suspensions; on resume it saves the delivered value in
 * result and calls removeSession again with this object as the continuation.
 */
package app.paging;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of SessionRepository.removeSession.
public final class SourceStepJ extends ContinuationImpl {
   public Object result;
   public int label;
   public final SessionRepository source;

   public SourceStepJ(SessionRepository repository, Continuation completion) {
      super(completion);
      this.source = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit flags a resumption, so removeSession reuses this object.
      this.label |= Integer.MIN_VALUE;
      value = this.source.removeSession(null, this);
      // COROUTINE_SUSPENDED passes through so the caller suspends again; a completed value is
      // wrapped in Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
   }
}
