/*
 * Marks orders as synced at the current time. It collects the orderId of each OrderDto in the list
 * and passes them all to sessionDao.markOrdersSynced in a single call. Any throwable becomes a
 * failure value, and the outcome leaves through ResultBoxing.boxResult. create copies repository
 * and items and stores the scope, then invoke runs invokeSuspend once with Unit.
 */
package app.orders;

import java.util.ArrayList;
import java.util.List;

import app.orders4.OrderQueries;
import app.time.CurrentTimeKt;
import kotlinx.datetime.Instant;
import order.model.OrderDto;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.ResultBoxing;

public final class SaveItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionRepository repository;
   public final List items;
   public Object scope;

   public SaveItemsCoroutine(SessionRepository repository, List items, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.items = items;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SaveItemsCoroutine coroutine = new SaveItemsCoroutine(this.repository, this.items, completion);
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SaveItemsCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      SessionRepository repository = this.repository;
      List items = this.items;
      Object outcome;
      try {
         OrderQueries queries = repository.sessionDao;
         // One instant serves the whole batch, and it is taken before the ids are collected.
         Instant now = CurrentTimeKt.currentTime();
         Iterable iterable = (Iterable)items;
         // The capacity matches the list size. For example, 5 items give an ArrayList of capacity
         // 5.
         ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

         // The cast to OrderDto throws ClassCastException for any other element type, and the
         // catch below takes it as a failure.
         for(OrderDto item : (Iterable<OrderDto>)iterable) {
            // The ids keep the list's order and any duplicates. An empty list still calls
            // markOrdersSynced, with no ids.
            ids.add(item.orderId);
         }

         queries.markOrdersSynced(now, ids);
         outcome = Unit.INSTANCE;
      } catch (Throwable e) {
         outcome = ResultKt.createFailure(e);
      }

      return ResultBoxing.boxResult(outcome);
   }
}
