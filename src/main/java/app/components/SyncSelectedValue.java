/*
 * Copies the item's model into state, then builds a rate-limited, de-duplicated stream over state
 * and hands its collection to xa_2.v in the given scope. Each value reaching the end of the stream
 * goes to a CollectIfChanged, which calls collector only for values that xv.a_2.f does not match
 * against source.model.
 */
package app.components;

import a10.h1;
import a10.v_2;

import checkout.ProductItem;

import nx.x_2;

import rx.d_2;

import app.util.xa_2;

import tx.h_2;

import x00.b0_2;
import x00.c0_2;

import ay.o_2;

public final class SyncSelectedValue extends h_2 implements o_2 {
   public Object value;
   public final ProductItem source;
   public final l1.g1_2 state;
   public final ay.l_2 collector;

   public SyncSelectedValue(ProductItem source, l1.g1_2 state, ay.l_2 collector, d_2 completion) {
      super(2, completion);
      this.source = source;
      this.state = state;
      this.collector = collector;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      l1.g1_2 state = this.state;
      ay.l_2 collector = this.collector;
      SyncSelectedValue lambda = new SyncSelectedValue(source, state, collector, completion);
      lambda.value = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SyncSelectedValue)this.create(scope, (d_2)completion)).invokeSuspend(x_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      sx.a_2 suspended = sx.a_2.COROUTINE_SUSPENDED;
      rw.g_2.O(result);
      // value holds the scope that create stored, which invoke receives as its first argument.
      b0_2 scope = (b0_2)this.value;
      ProductItem item = source;
      l1.g1_2 state = this.state;
      // Seeding state first makes the stream start from the item's current model rather than an
      // older state value.
      state.setValue(item.model);
      // Watch the state, wait 500 ms between changes and skip repeated values
      a10.j_2 values = c0_2.D(new d1.j_2(state, 5));
      d1.c_2 timeout = new d1.c_2(500L, 2);
      mw.e_2 debounce = new mw.e_2(timeout, values, null, 1);
      a10.g_2 stream = new a10.j_2(3, debounce);
      // Streams that are already h1 skip the wrapping below. Other streams are wrapped in an
      // a10.e_2 with ly.c0_2.r, unless they already are one whose c and d match that dispatcher
      // and t00.c_2.A.
      if (!(stream instanceof h1)) {
         ly.c0_2 dispatcher = ly.c0_2.r;
         t00.c_2 context = t00.c_2.A;
         a10.e_2 distinct;
         if (!(stream instanceof a10.e_2) || (distinct = (a10.e_2)stream).c != dispatcher || distinct.d != context) {
            stream = new a10.e_2(stream, dispatcher);
         }
      }

      // A null completion is passed here, and onEach is linked to the stream through v_2.
      CollectIfChanged onEach = new CollectIfChanged(item, collector, null);
      v_2 collected = new v_2(3, onEach, stream);
      // Returns x_2.a right after this call, without waiting for collection to finish.
      xa_2.v(scope, null, 0, new a10.l_2(collected, null), 3);
      return x_2.a;
   }
}
