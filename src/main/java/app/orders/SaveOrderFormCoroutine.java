/*
 * Encodes the given OrderForm to JSON with the default Json instance and stores it under
 * "order_form", where LoadOrderFormCoroutine reads it back. invoke builds a fresh instance, runs
 * invokeSuspend, discards its result and returns Unit.
 */
package app.orders;

import app.order2.OrderForm;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import app.storage.SharedPrefsStorage;

public final class SaveOrderFormCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionRepository repository;
   public final OrderForm form;

   public SaveOrderFormCoroutine(SessionRepository repository, OrderForm form, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.form = form;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SaveOrderFormCoroutine(this.repository, this.form, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SaveOrderFormCoroutine coroutine = (SaveOrderFormCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed Result handed in is rethrown before anything is encoded or stored.
      ResultKt.throwOnFailure(result);
      SharedPrefsStorage storage = this.repository.storage;
      Json json = Json.Default;
      json.getClass();
      // This writes with OrderForm's plain serializer. The loader reads with the nullable form of
      // the same serializer, which accepts this output.
      SerializationStrategy serializer = OrderForm.Companion.serializer();
      OrderForm form = this.form;
      // An encoding failure throws here, before anything is stored, and nothing catches it.
      String encoded = json.encodeToString(serializer, form);
      ((SharedPrefsStorage)storage).putString("order_form", encoded);
      return Unit.INSTANCE;
   }
}
