/*
 * Loads the product rows of one order through the repository's userDao and converts each one with
 * ToLocationKt.toLocation. It returns the converted items in row order. create copies repository
 * and orderId and keeps no scope.
 */
package app.orders;

import java.util.ArrayList;
import java.util.UUID;

import app.orders4.OrderProduct;
import app.orders4.OrderProductQueries;
import app.util.ToLocationKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LoadOrderItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionRepository repository;
   public final UUID orderId;

   public LoadOrderItemsCoroutine(SessionRepository repository, UUID orderId, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.orderId = orderId;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadOrderItemsCoroutine(this.repository, this.orderId, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadOrderItemsCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      OrderProductQueries queries = this.repository.userDao;
      // getClass() throws NullPointerException at once if userDao is null.
      queries.getClass();
      UUID orderId = this.orderId;
      // A null orderId makes this check throw before any query runs, and nothing here catches it.
      Intrinsics.checkNotNullParameter(orderId, "orderId");
      Iterable rows = (Iterable)queries.orderProducts(orderId).executeAsList();
      // When rows is a Collection, its size sets the capacity, otherwise 10 does. For example, 3
      // rows give capacity 3.
      ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));

      // A query with no rows yields an empty list, not null.
      for(OrderProduct row : (Iterable<OrderProduct>)rows) {
         items.add(ToLocationKt.toLocation(row));
      }

      return items;
   }
}
