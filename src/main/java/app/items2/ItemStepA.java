/*
 * Keeps loadItem's progress across suspensions: on resume it stores the delivered value in input,
 * then calls loadItem again with itself as the continuation.
 */
package app.items2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ItemRepository.loadItem.
public final class ItemStepA extends ContinuationImpl {
   public Object pending;
   public Object input;
   public int label;
   public final ItemRepository source;

   public ItemStepA(ItemRepository repository, Continuation completion) {
      super(completion);
      this.source = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.input = value;
      // The sign bit marks a resumption, so the re-entered method reuses this object.
      this.label |= Integer.MIN_VALUE;
      value = this.source.loadItem(null, null, this);
      // COROUTINE_SUSPENDED passes through so the caller suspends again; other values are boxed in
      // Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
   }
}
