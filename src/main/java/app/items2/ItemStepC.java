/*
 * Keeps saveItem's place between suspensions; a resumed value is stored in second, and saveItem is
 * re-entered with this object as its continuation.
 */
package app.items2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ItemRepository.saveItem.
public final class ItemStepC extends ContinuationImpl {
   public Object pending;
   public Object saved;
   public Object second;
   public int label;
   public final ItemRepository source;

   public ItemStepC(ItemRepository repository, Continuation completion) {
      super(completion);
      this.source = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.second = value;
      // Setting the sign bit flags a resumption, so saveItem reuses this object.
      this.label |= Integer.MIN_VALUE;
      value = this.source.saveItem(null, null, this);
      // A suspension marker goes back unchanged; a finished value is wrapped in Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
   }
}
