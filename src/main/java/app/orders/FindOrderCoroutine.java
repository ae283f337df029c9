/*
 * Looks up one customer row by id in the repository cache and maps it with
 * CustomerMappersKt.toCustomer. It returns null when no row matches. create copies repository and
 * id and keeps no scope.
 */
package app.orders;

import java.util.UUID;

import app.orders4.CustomerEntity;
import app.ui9.CustomerMappersKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FindOrderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionRepository repository;
   public final UUID id;

   public FindOrderCoroutine(SessionRepository repository, UUID id, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.id = id;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FindOrderCoroutine(this.repository, this.id, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FindOrderCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // There is no try block, so an exception from the query or the mapping reaches the caller
      // directly.
      ResultKt.throwOnFailure(result);
      // executeAsOneOrNull gives null when nothing matches, and that null becomes the method's
      // result.
      CustomerEntity entity = this.repository.cache.selectByCustomerId(this.id).executeAsOneOrNull();
      Object model;
      if (entity != null) {
         model = CustomerMappersKt.toCustomer(entity);
      } else {
         model = null;
      }

      return model;
   }
}
