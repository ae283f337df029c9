/*
 * Suspend block that copies the image file at sourcePath into a new MediaStore image entry named
 * displayName. invokeSuspend inserts the row, opens it for writing, copies the bytes, then updates
 * the row with an emptied value set. create builds a fresh copy with the same three values, and
 * invoke runs that copy's body straight through and returns Unit, since the body never suspends.
 */
package app.sellers.ui;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import kotlin.jvm.functions.Function2;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.io.ByteStreamsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.io.CloseableKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveImageToGalleryAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Context context;
  public final String displayName;
  public final String sourcePath;

  public SaveImageToGalleryAction(Context context, String str, String str2, Continuation continuation) {
    // Arity 2 matches the two-argument invoke.
    super(2, continuation);
    this.context = context;
    this.displayName = str;
    this.sourcePath = str2;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new SaveImageToGalleryAction(this.context, this.displayName, this.sourcePath, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The receiver obj goes to create but is not kept; each invocation works on a new instance.
    SaveImageToGalleryAction action = (SaveImageToGalleryAction) create(obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    action.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(obj);
      // From API 29 the primary external volume is named explicitly; older releases use the legacy
      // external images URI.
      Uri contentUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      ContentValues contentValues = new ContentValues();
      contentValues.put("_display_name", this.displayName);
      // insert may return null, and the method then ends with Unit without copying anything.
      Uri uriInsert = this.context.getContentResolver().insert(contentUri, contentValues);
      if (uriInsert != null) {
        String str = this.sourcePath;
        // Mode w opens the new entry for writing only; no cancellation signal is passed.
        ParcelFileDescriptor parcelFileDescriptorOpenFileDescriptor = this.context.getContentResolver().openFileDescriptor(uriInsert, "w", null);
        if (parcelFileDescriptorOpenFileDescriptor != null) {
          // Each stream is closed with the failure that ended its use, if any.
          try {
            FileInputStream fileInputStream = new FileInputStream(str);
            try {
              FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptorOpenFileDescriptor.getFileDescriptor());
              try {
                // Copies with an 8192-byte buffer on the calling thread.
                ByteStreamsKt.copyTo(fileInputStream, fileOutputStream, 8192);
              } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
              }
              CloseableKt.closeFinally(fileOutputStream, null);
            } catch (Throwable th) {
              CloseableKt.closeFinally(fileInputStream, th);
              throw th;
            }
            CloseableKt.closeFinally(fileInputStream, null);
          } catch (Throwable th) {
            CloseableKt.closeFinally(parcelFileDescriptorOpenFileDescriptor, th);
            throw th;
          }
          CloseableKt.closeFinally(parcelFileDescriptorOpenFileDescriptor, null);
          // Clearing the values means the update is sent with an empty set of columns.
          contentValues.clear();
          this.context.getContentResolver().update(uriInsert, contentValues, null, null);
          return Unit.INSTANCE;
        }
        // Reached only when openFileDescriptor returned null, so null is what gets closed here.
        CloseableKt.closeFinally(parcelFileDescriptorOpenFileDescriptor, null);
      }
      return Unit.INSTANCE;
    } catch (Throwable th) {
      // Any failure, IOException from the streams included, leaves through sneakyThrow unwrapped;
      // its return value is never produced.
      throw sneakyThrow(th);
    }
  }

  // Rethrows any throwable, checked ones included, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
