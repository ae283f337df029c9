/*
 * Reads the invoice format name stored under "invoice_format" and returns the InvoiceFormat
 * constant of that name. SaveInvoiceFormatCoroutine writes this key with the constant's name().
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

public final class LoadInvoiceFormatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionRepository repository;

   public LoadInvoiceFormatCoroutine(SessionRepository repository, Continuation completion) {
      super(2, completion);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadInvoiceFormatCoroutine(this.repository, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadInvoiceFormatCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      String name = this.repository.storage.getString("invoice_format");
      // For example, when nothing has been saved, the lookup is InvoiceFormat.valueOf("PDF").
      if (name == null) name = "PDF";
      // For an enum, valueOf throws IllegalArgumentException when the stored text names no
      // constant, and nothing here catches it.
      return InvoiceFormat.valueOf(name);
   }
}
