/*
 * Reads the JSON text under "order_form" and decodes it into an OrderForm with the default Json
 * instance. It returns null when nothing is stored. SaveOrderFormCoroutine writes this key and
 * ClearOrderFormCoroutine removes it.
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
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import app.storage.SharedPrefsStorage;

public final class LoadOrderFormCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionRepository repository;

   public LoadOrderFormCoroutine(SessionRepository repository, Continuation completion) {
      super(2, completion);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadOrderFormCoroutine(this.repository, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadOrderFormCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Object storage = this.repository.storage;
      String stored = ((SharedPrefsStorage)storage).getString("order_form");
      if (stored == null) {
         return null;
      } else {
         Json json = Json.Default;
         // getClass() only forces a null check on Json.Default.
         json.getClass();
         // The nullable wrapper lets the stored text be the JSON literal null, which decodes to
         // null instead of failing.
         DeserializationStrategy deserializer = BuiltinSerializersKt.getNullable(OrderForm.Companion.serializer());
         // Malformed or mismatched JSON makes decodeFromString throw, and with no catch here the
         // error reaches the caller.
         return json.decodeFromString(deserializer, stored);
      }
   }
}
