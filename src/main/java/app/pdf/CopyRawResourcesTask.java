package app.pdf;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.ByteStreamsKt;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body; map keys are raw resource ids as Numbers, and values are file names relative to
 * getFilesDir.
 */
public final class CopyRawResourcesTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Map resourceFiles;
   public final Context context;

   public CopyRawResourcesTask(Context context, Map resourceFiles, Continuation continuation) {
      super(2, continuation);
      this.resourceFiles = resourceFiles;
      this.context = context;
   }

   public final Continuation create(Object value, Continuation continuation) {
      Map resourceFiles = this.resourceFiles;
      return new CopyRawResourcesTask(this.context, resourceFiles, continuation);
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((CopyRawResourcesTask)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // Copies each raw resource into the files directory under its mapped name, skipping files that already exist.
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Context context = this.context;
      // Entries are copied in the map's iteration order.
      for(Map.Entry entry : (Set<Map.Entry>)this.resourceFiles.entrySet()) {
         int rawId = ((Number)entry.getKey()).intValue();
         String fileName = (String)entry.getValue();
         try {
            File file = new File(context.getFilesDir(), fileName);
            // Only existence is checked, so an existing file is never overwritten whatever its
            // size or content.
            if(file.exists()) {
               continue;
            }

            InputStream inputStream = context.getResources().openRawResource(rawId);
            Throwable inputError = null;
            try {
               FileOutputStream outputStream = new FileOutputStream(file);
               Throwable outputError = null;
               try {
                  Intrinsics.checkNotNullExpressionValue(inputStream, "inputStream");
                  // Copies through an 8192-byte buffer.
                  ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
               } catch (Throwable t) {
                  // The failure is kept so closeFinally receives it with the stream it closes; the
                  // same pattern guards the input stream below.
                  outputError = t;
                  throw t;
               } finally {
                  CloseableKt.closeFinally(outputStream, outputError);
               }
            } catch (Throwable t) {
               inputError = t;
               throw t;
            } finally {
               CloseableKt.closeFinally(inputStream, inputError);
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      return Unit.INSTANCE;
   }
}
