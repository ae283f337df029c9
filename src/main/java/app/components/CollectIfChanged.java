/*
 * Runs one step per emitted value that passes a String to the onChange callback only when
 * xv.a_2.f(value, source.model) returns false. create makes a fresh instance holding the value,
 * and invoke runs invokeSuspend on that instance.
 */
package app.components;

import checkout.ProductItem;

import nx.x_2;

import app.url.g_2;

import rx.d_2;

import tx.h_2;

import ay.l_2;
import ay.o_2;

public final class CollectIfChanged extends h_2 implements o_2 {
   public Object value;
   public final ProductItem source;
   public final l_2 onChange;

   public CollectIfChanged(ProductItem source, l_2 onChange, d_2 completion) {
      super(2, completion);
      this.source = source;
      this.onChange = onChange;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      // Each value gets its own instance, so one run never overwrites the value another run reads.
      CollectIfChanged lambda = new CollectIfChanged(source, this.onChange, completion);
      lambda.value = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((CollectIfChanged)this.create(value, (d_2)completion)).invokeSuspend(x_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      sx.a_2 suspended = sx.a_2.COROUTINE_SUSPENDED;
      g_2.O(result);
      // The cast throws ClassCastException if the emitted value is not a String, while null passes
      // through.
      String value = (String)this.value;
      // Only report values that differ from the item's current one
      if (!xv.a_2.f(value, source.model)) {
         this.onChange.invoke(value);
      }
      return x_2.a;
   }
}
