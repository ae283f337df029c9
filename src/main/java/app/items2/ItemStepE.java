/*
 * Carries fetchAll's state between suspensions; on resume it saves the delivered value in result
 * and re-enters fetchAll with itself as the continuation, so the saved label decides where work
 * picks up.
 */
package app.items2;

import app.remote.RemoteDataSource;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ItemRepository.fetchAll.
public final class ItemStepE extends ContinuationImpl {
   public Object first;
   public Object result;
   public Object second;
   public String value;
   public RemoteDataSource pending;
   public int label;
   public final ItemRepository source;

   public ItemStepE(ItemRepository repository, Continuation completion) {
      super(completion);
      this.source = repository;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sign bit set to mark a resumption, so fetchAll reuses this object.
      this.label |= Integer.MIN_VALUE;
      outcome = this.source.fetchAll(this);
      // COROUTINE_SUSPENDED is handed back unchanged so the caller suspends again; anything else
      // is wrapped in Result.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
   }
}
