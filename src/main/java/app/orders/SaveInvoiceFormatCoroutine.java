/*
 * Stores the name of the given InvoiceFormat under "invoice_format", the key that
 * LoadInvoiceFormatCoroutine reads back with valueOf. invoke builds a fresh instance, runs
 * invokeSuspend, discards its value and returns Unit.
 */
package app.orders;

import invoice.InvoiceFormat;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveInvoiceFormatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionRepository repository;
   public final InvoiceFormat format;

   public SaveInvoiceFormatCoroutine(SessionRepository repository, InvoiceFormat format, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.format = format;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SaveInvoiceFormatCoroutine(this.repository, this.format, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SaveInvoiceFormatCoroutine coroutine = (SaveInvoiceFormatCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed Result handed in is rethrown before anything is written.
      ResultKt.throwOnFailure(result);
      // name() gives the exact string that valueOf needs when the value is read back. Renaming a
      // constant would make values saved under the old name fail to load.
      String name = this.format.name();
      this.repository.storage.putString("invoice_format", name);
      return Unit.INSTANCE;
   }
}
