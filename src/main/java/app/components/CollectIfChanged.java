package app.components;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import checkout.ProductItem;

import nx.x_2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each call gets its own copy, holding the emitted value and reporting through onChange only when
 * it differs from the item's model.
 */
public final class CollectIfChanged extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final ProductItem source;
   public final Function1 onChange;

   public CollectIfChanged(ProductItem source, Function1 onChange, Continuation completion) {
      super(2, completion);
      this.source = source;
      this.onChange = onChange;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // A new instance per value keeps value from being shared between emissions.
      CollectIfChanged lambda = new CollectIfChanged(source, this.onChange, completion);
      lambda.value = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((CollectIfChanged)this.create(value, (Continuation)completion)).invokeSuspend(x_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The value must be a String; any other type throws ClassCastException here.
      String value = (String)this.value;
      // Only report values that differ from the item's current one
      if (!Intrinsics.areEqual(value, source.model)) {
         this.onChange.invoke(value);
      }
      return x_2.a;
   }
}
