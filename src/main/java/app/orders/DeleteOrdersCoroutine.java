/*
 * Deletes a set of orders by id inside one sessionDao transaction and returns Unit or the caught
 * failure through ResultBoxing.boxResult. create copies repository and orderIds and stores the
 * scope, then invoke runs invokeSuspend once with Unit. The bulk deleteOrders call runs first.
 * After it, each id gets its stock returned and its movements marked through pageDao.
 */
package app.orders;

import java.util.Set;
import java.util.UUID;

import app.time.CurrentTimeKt;
import kotlinx.datetime.Instant;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.ResultBoxing;

public final class DeleteOrdersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionRepository repository;
   public final Set orderIds;
   public Object scope;

   public DeleteOrdersCoroutine(SessionRepository repository, Set orderIds, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.orderIds = orderIds;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      DeleteOrdersCoroutine coroutine = new DeleteOrdersCoroutine(this.repository, this.orderIds, completion);
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DeleteOrdersCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      SessionRepository repository = this.repository;
      Set orderIds = this.orderIds;
      Object outcome;
      try {
         // One transaction: the orders marked deleted, the stock of those not declined given back,
         // their movements marked deleted, all at the same instant.
         Instant now = CurrentTimeKt.currentTime();
         // The lambda touches both sessionDao and pageDao, yet it runs inside the transaction
         // opened on sessionDao.
         repository.sessionDao.transaction(false, transaction -> {
            repository.sessionDao.deleteOrders(now, orderIds);
            // Each element is cast to UUID, so a set holding any other type throws
            // ClassCastException, and the catch below takes it. An empty set still runs
            // deleteOrders, but the loop does nothing.
            for (Object id : orderIds) {
               repository.sessionDao.returnOrderStock((UUID)id, now);
               repository.pageDao.markMovementsDeleted((UUID)id, now);
            }
            return Unit.INSTANCE;
         });
         outcome = Unit.INSTANCE;
      } catch (Throwable e) {
         // A throwable from anywhere inside the transaction call ends up here as a failure value.
         outcome = ResultKt.createFailure(e);
      }

      return ResultBoxing.boxResult(outcome);
   }
}
