/*
 * Base for PDF export: both public methods move their work onto the IO dispatcher through
 * withContext. export hands the name to an ExportTask, while sharePdf runs SharePdfAction, which
 * reads pdf and file from this object, so those fields must be set before sharing.
 */
package app.pdf;

import android.content.Context;

import com.lowagie.text.Document;

import com.lowagie.text.pdf.PdfWriter;

import kotlinx.coroutines.BuildersKt;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public abstract class PdfExporter {
   public PdfWriter pdf;
   public File file;
   public final Context context;

   public PdfExporter(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   public Object sharePdf(Document document, Continuation continuation) {
      Object result = BuildersKt.withContext(Dispatchers.getIO(), new SharePdfAction(document, this, null), continuation);
      // The suspended marker is passed up so the caller's coroutine resumes later; otherwise the
      // result is dropped and Unit returned.
      if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public final Object export(String name, Continuation continuation) {
      return BuildersKt.withContext(Dispatchers.getIO(), new ExportTask(this, name, null), continuation);
   }
}
