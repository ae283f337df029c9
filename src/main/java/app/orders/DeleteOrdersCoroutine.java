package app.orders;

import java.util.Set;

import app.ui10.DispatchLambda;
import app.util.AppUtils2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.ResultBoxing;

/**
 * Suspend lambda that deletes a set of orders in one call, returning failure as a value.
 */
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
      // Stores the scope from create so invokeSuspend can use it.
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
      // Errors of any kind are caught and turned into a failure result instead of propagating.
      try {
         // Passes the whole id set to DispatchLambda with selector 8, distinct from the
         // single-order delete.
         AppUtils2.bindChangeListener(repository.orderDao, new DispatchLambda(repository, 8, orderIds));
         outcome = Unit.INSTANCE;
      } catch (Throwable e) {
         outcome = ResultKt.createFailure(e);
      }

      // The caller receives one wrapped outcome for the entire set.
      return ResultBoxing.boxResult(outcome);
   }
}
