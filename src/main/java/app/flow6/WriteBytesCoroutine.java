/*
 * Writes $data to a file named $fileName inside $directoryPath under the store's internal files
 * directory, creating missing directories first. A file that already exists is left untouched, so
 * a second call with the same name keeps the first contents. Checked I/O exceptions escape
 * unwrapped through rethrow, and the result on success is Unit.
 */
package app.flow6;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.ui9.CloseableUtils;

public final class WriteBytesCoroutine extends SuspendLambda implements Function2 {
	public final byte[] $data;
	public final String $directoryPath;
	public final String $fileName;
	public final ImageFileStore this$0;

	public WriteBytesCoroutine(ImageFileStore imageFileStore, String str, String str2, byte[] bArr, Continuation continuation) {
		super(2, continuation);
		this.this$0 = imageFileStore;
		this.$directoryPath = str;
		this.$fileName = str2;
		this.$data = bArr;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return new WriteBytesCoroutine(this.this$0, this.$directoryPath, this.$fileName, this.$data, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((WriteBytesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		try {
			CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(obj);
			File file = new File(this.this$0.context.getFilesDir(), this.$directoryPath);
			if (!file.exists()) {
				// The mkdirs() result is ignored; if the directory still does not exist,
				// createNewFile below throws an IOException.
				file.mkdirs();
			}
			File file2 = new File(file, this.$fileName);
			boolean exists = file2.exists();
			Unit unit = Unit.INSTANCE;
			// Existing files, even empty ones, skip the whole write, so nothing is overwritten or
			// appended.
			if (!exists) {
				file2.createNewFile();
				FileOutputStream fileOutputStream = new FileOutputStream(file2);
				byte[] data = this.$data;
				try {
					fileOutputStream.write(data);
				} catch (Throwable th) {
					// The stream is closed with the write failure attached, then the original
					// throwable continues.
					try {
						throw th;
					} finally {
						CloseableUtils.closeFinally(fileOutputStream, th);
					}
				}
				CloseableUtils.closeFinally(fileOutputStream, null);
			}
			return unit;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
