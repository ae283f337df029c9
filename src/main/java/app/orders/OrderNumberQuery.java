/*
 * Returns the highest order number that sessionDao reports, as a Long. It returns 0 when the query
 * gives no row or its MAX column is null.
 */
package app.orders;

import app.orders4.OrdersMaxNumber;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OrderNumberQuery extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionRepository repository;

   public OrderNumberQuery(SessionRepository repository, Continuation completion) {
      super(2, completion);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new OrderNumberQuery(this.repository, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((OrderNumberQuery)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      OrdersMaxNumber maxNumber = this.repository.sessionDao.ordersMaxNumber().executeAsOneOrNull();
      // Starting at 0 covers both empty cases. For example, a MAX of 9 returns 9, and a null MAX
      // or no row at all returns 0.
      long max = 0L;
      if (maxNumber != null) {
         Long value = maxNumber.MAX;
         if (value != null) {
            max = value;
         }
      }

      // The value is boxed because the coroutine body returns Object.
      return new Long(max);
   }
}
