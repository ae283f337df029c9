/*
 * Re-enters repository.updateTitle with null for its two other arguments and this object as the
 * continuation.
 */
package app.orders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nx.k_2;

public final class DataCallContinuationE extends ContinuationImpl {
   public final SessionRepository repository;
   public Object result;
   public int label;

   public DataCallContinuationE(SessionRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // -2147483648 is Integer.MIN_VALUE, so the OR sets only the sign bit of label.
      this.label |= -2147483648;
      result = this.repository.updateTitle(null, null, this);
      // The suspended marker passes through unchanged, and any other value is wrapped in a new
      // k_2.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new k_2(result);
   }
}
