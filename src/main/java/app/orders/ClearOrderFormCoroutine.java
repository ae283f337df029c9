/*
 * Removes the saved order form stored under "order_form" in the repository's SharedPrefsStorage.
 * It runs as a two-argument coroutine body, and invoke builds a fresh instance for each call.
 */
package app.orders;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.storage.SharedPrefsStorage;

public final class ClearOrderFormCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionRepository repository;

   public ClearOrderFormCoroutine(SessionRepository repository, Continuation completion) {
      super(2, completion);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope value is dropped, and only repository is carried into the new instance.
      return new ClearOrderFormCoroutine(this.repository, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ClearOrderFormCoroutine coroutine = (ClearOrderFormCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The value of invokeSuspend is discarded and Unit is returned. The body has no suspension
      // point, so it finishes before invoke returns.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed Result handed in is rethrown here, before storage is touched.
      ResultKt.throwOnFailure(result);
      Object storage = this.repository.storage;
      ((SharedPrefsStorage)storage).remove("order_form");
      return Unit.INSTANCE;
   }
}
