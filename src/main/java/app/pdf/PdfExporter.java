package app.pdf;

import android.content.Context;

import app.document.PdfDocument;

import app.output.PdfOutput;

import app.util.CoroutineBuilders;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

/**
 * pdf and file must be assigned before sharePdf runs; otherwise the share is skipped.
 */
public abstract class PdfExporter {
   public PdfOutput pdf;
   public File file;
   public final Context context;

   public PdfExporter(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   public final Object sharePdf(PdfDocument document, Continuation continuation) {
      // Runs on the IO dispatcher. The suspended marker is passed back so the caller suspends; any
      // other result becomes Unit.
      Object result = CoroutineBuilders.withContext(continuation, Dispatchers.getIO(), new SharePdfAction(document, this, null));
      if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public final Object export(String name, Continuation continuation) {
      // Unlike sharePdf, returns whatever ExportTask produces.
      return CoroutineBuilders.withContext(continuation, Dispatchers.getIO(), new ExportTask(this, name, null));
   }
}
