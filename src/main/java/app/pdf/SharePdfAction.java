/*
 * Coroutine body run by PdfExporter.sharePdf on the IO dispatcher. It holds the document and the
 * exporter, and in one pass finishes the PDF and hands the file to ShareHelper with the PDF MIME
 * type; it never suspends, so invokeSuspend always completes in one call and returns Unit.
 */
package app.pdf;

import android.content.Context;

import com.lowagie.text.Document;

import com.lowagie.text.pdf.PdfWriter;

import app.ui9.ShareHelper;

import java.io.File;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class SharePdfAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Document document;
   public final PdfExporter exporter;

   public SharePdfAction(Document document, PdfExporter exporter, Continuation continuation) {
      super(2, continuation);
      this.document = document;
      this.exporter = exporter;
   }

   public final Continuation create(Object value, Continuation continuation) {
      // Builds a fresh copy bound to the new continuation; the value argument is ignored.
      return new SharePdfAction(this.document, this.exporter, continuation);
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((SharePdfAction)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // Closes the document and the pdf output, then shares the written file; failures are only logged.
   public final Object invokeSuspend(Object result) {
      PdfExporter exporter = this.exporter;
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before anything is closed.
      ResultKt.throwOnFailure(result);
      try {
         this.document.close();
         PdfWriter pdf = exporter.pdf;
         // An unset writer throws here; as a RuntimeException it lands in the catch below, so
         // nothing is shared.
         if(pdf == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pdf");
            throw null;
         }

         pdf.close();
         Context context = exporter.context;
         File file = exporter.file;
         if(file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("file");
            throw null;
         }

         // Sharing runs only after both closes succeed; for example, an unset file skips this call
         // and only the trace is printed.
         ShareHelper.share(context, "application/pdf", file);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return Unit.INSTANCE;
   }
}
