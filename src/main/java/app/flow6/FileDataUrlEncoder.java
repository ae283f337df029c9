/*
 * Reads the whole file at $path into memory, Base64-encodes it and returns a data URL typed image/
 * plus the file's extension, e.g. photo.png gives data:image/png;base64,...; a missing file gives
 * null. file.length() is only a first guess at the size: the array is trimmed if the stream ends
 * early and extended if it runs on.
 */
package app.flow6;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.ByteArrayOutputStream;

import kotlin.collections.ArraysKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

public final class FileDataUrlEncoder extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String $path;

	public FileDataUrlEncoder(String str, Continuation continuation) {
		super(2, continuation);
		this.$path = str;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new FileDataUrlEncoder(this.$path, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((FileDataUrlEncoder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		try {
			CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(obj);
			File file = new File(this.$path);
			if (!file.exists()) {
				return null;
			}
			FileInputStream fileInputStream = new FileInputStream(file);
			byte[] bytes;
			try {
				long length = file.length();
				// A size above Integer.MAX_VALUE cannot be held in one array, so the read stops
				// before allocating anything.
				if (length > 2147483647L) {
					throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
				}
				int size = (int) length;
				bytes = new byte[size];
				int remaining = size;
				int offset = 0;
				// read may return fewer bytes than asked, so offset advances until the array is
				// full or read reports end of stream with -1.
				while (remaining > 0) {
					int read = fileInputStream.read(bytes, offset, remaining);
					if (read < 0) {
						break;
					}
					remaining -= read;
					offset += read;
				}
				// The stream ended before length() bytes arrived, so only the bytes actually read
				// are kept, e.g. 100 expected and 60 read gives a 60-byte array.
				if (remaining > 0) {
					bytes = Arrays.copyOf(bytes, offset);
					Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(...)");
				} else {
					int extraByte = fileInputStream.read();
					if (extraByte != -1) {
						// The file grew while reading; collect the rest in a buffer.
						ByteArrayOutputStream buffer = new ByteArrayOutputStream();
						buffer.write(extraByte);
						ByteStreamsKt.copyTo(fileInputStream, buffer, 8192);
						int totalSize = buffer.size() + size;
						// A negative sum means the int addition overflowed past Integer.MAX_VALUE.
						if (totalSize < 0) {
							throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
						}
						byte[] bufferBytes = buffer.toByteArray();
						bytes = Arrays.copyOf(bytes, totalSize);
						Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(...)");
						// Copies the extra bytes in after the first size bytes, e.g. 100 read plus
						// 5 buffered gives a 105-byte array with the buffer at indexes 100 to 104.
						ArraysKt.copyInto(bufferBytes, bytes, size, 0, buffer.size());
					}
				}
			} catch (Throwable th) {
				try {
					// Closes the stream with the failure passed along, then lets the original
					// throwable continue.
					throw th;
				} finally {
					CloseableKt.closeFinally(fileInputStream, th);
				}
			}
			CloseableKt.closeFinally(fileInputStream, null);
			// Base64.NO_WRAP keeps the output on a single line.
			String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
			return "data:image/" + FilesKt.getExtension(file) + ";base64," + encoded;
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
