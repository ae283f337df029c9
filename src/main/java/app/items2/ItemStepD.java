/*
 * Holds clearItems' progress across suspensions; resuming stores the delivered value in result and
 * calls clearItems again with this object.
 */
package app.items2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ItemRepository.clearItems.
public final class ItemStepD extends ContinuationImpl {
   public ItemRepository previous;
   public Object result;
   public int label;
   public final ItemRepository source;

   public ItemStepD(ItemRepository repository, Continuation completion) {
      super(completion);
      this.source = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit tells the re-entered clearItems that this object is a resumption to reuse.
      this.label |= Integer.MIN_VALUE;
      value = this.source.clearItems(this);
      // The suspension marker is returned as is; a completed value is boxed in Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
   }
}
