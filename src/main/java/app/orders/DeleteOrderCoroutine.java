/*
 * Declines a single order by id, stamped with the current time, and returns Unit or the caught
 * failure through ResultBoxing.boxResult. create copies repository and orderId and stores the
 * scope, then invoke runs invokeSuspend once with Unit.
 */
package app.orders;

import java.util.UUID;

import app.time.CurrentTimeKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.ResultBoxing;

public final class DeleteOrderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionRepository repository;
   public final UUID orderId;
   public Object scope;

   public DeleteOrderCoroutine(SessionRepository repository, UUID orderId, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.orderId = orderId;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each run gets a fresh instance, so the captured orderId is shared but the scope belongs to
      // one run.
      DeleteOrderCoroutine coroutine = new DeleteOrderCoroutine(this.repository, this.orderId, completion);
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DeleteOrderCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // This check sits outside the try, so a failed Result handed in is rethrown rather than
      // turned into a failure value.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      SessionRepository repository = this.repository;
      UUID orderId = this.orderId;
      Object outcome;
      try {
         // Declines the order and gives its lines back to stock, in one transaction.
         repository.sessionDao.declineOrder(CurrentTimeKt.currentTime(), orderId);
         outcome = Unit.INSTANCE;
      } catch (Throwable e) {
         outcome = ResultKt.createFailure(e);
      }

      return ResultBoxing.boxResult(outcome);
   }
}
