/*
 * Tracks updateItem across suspensions; resuming records the delivered value in result and calls
 * updateItem again, passing this object so that its label says where to continue.
 */
package app.items2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ItemRepository.updateItem.
public final class ItemStepF extends ContinuationImpl {
   public Object first;
   public Object result;
   public Object second;
   public Object pending;
   public int label;
   public final ItemRepository source;

   public ItemStepF(ItemRepository repository, Continuation completion) {
      super(completion);
      this.source = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit marks this call as a resumption, so updateItem reuses this object.
      this.label |= Integer.MIN_VALUE;
      value = this.source.updateItem(null, this);
      // A suspension marker is passed back untouched; a final value is boxed in Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
   }
}
