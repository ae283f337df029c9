/*
 * Tracks renameSession across suspensions; on resume it saves the delivered value in result and
 * re-enters renameSession with itself as the continuation.
 */
package app.paging;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of SessionRepository.renameSession.
public final class SourceStepC extends ContinuationImpl {
   public Object result;
   public int label;
   public final SessionRepository source;

   public SourceStepC(SessionRepository repository, Continuation completion) {
      super(completion);
      this.source = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Setting the sign bit tells renameSession this object is a resumption to reuse.
      this.label |= Integer.MIN_VALUE;
      value = this.source.renameSession(null, null, this);
      // The suspension marker is returned as is, keeping the caller suspended; anything else is
      // boxed in Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
   }
}
