/*
 * On resume it records the delivered value and calls syncItems again, passing itself so that its
 * label tells where to continue.
 */
package app.items2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ItemRepository.syncItems.
public final class ItemStepB extends ContinuationImpl {
   public Object result;
   public int label;
   public final ItemRepository source;

   public ItemStepB(ItemRepository repository, Continuation completion) {
      super(completion);
      this.source = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // Returns whatever syncItems gives, without the Result boxing the other step classes apply.
      return this.source.syncItems(this);
   }
}
