/*
 * Holds lookupItem's place across suspensions; on resume it stores the delivered value and
 * re-enters lookupItem with itself as the continuation.
 */
package app.items2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ItemRepository.lookupItem.
public final class ItemStepG extends ContinuationImpl {
   public Object result;
   public int label;
   public final ItemRepository source;

   public ItemStepG(ItemRepository repository, Continuation completion) {
      super(completion);
      this.source = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit marks a resumption, so lookupItem reuses this object.
      this.label |= Integer.MIN_VALUE;
      value = this.source.lookupItem(null, null, this);
      // COROUTINE_SUSPENDED passes through; any other value is wrapped in Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
   }
}
