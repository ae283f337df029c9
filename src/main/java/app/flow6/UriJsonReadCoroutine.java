/*
 * Opens the content URI in $uriString through the store context's ContentResolver, decodes a
 * JsonDocument from the stream with that type's serializer, closes the stream and returns the
 * document. Failures to open, decode or close end in null rather than an exception, so callers
 * cannot tell these cases apart.
 */
package app.flow6;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.model.JsonDocument;
import app.ui9.CloseableUtils;

public final class UriJsonReadCoroutine extends SuspendLambda implements Function2 {
	public final ImageFileStore this$0;
	public final String $uriString;

	public UriJsonReadCoroutine(ImageFileStore imageFileStore, String str, Continuation continuation) {
		super(2, continuation);
		this.this$0 = imageFileStore;
		this.$uriString = str;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return new UriJsonReadCoroutine(this.this$0, this.$uriString, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((UriJsonReadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		// Assigned only after both decoding and closing succeed; every other path returns it as
		// null.
		JsonDocument result = null;
		InputStream inputStream;
		try {
			ContentResolver contentResolver = this.this$0.context.getContentResolver();
			Uri uri = Uri.parse(this.$uriString);
			Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
			inputStream = contentResolver.openInputStream(uri);
			// openInputStream may return null instead of throwing, and that is treated the same as
			// a failure to open.
			if (inputStream == null) {
				return result;
			}
		} catch (Exception e) {
			return result;
		}
		JsonDocument decoded;
		try {
			decoded = (JsonDocument) CloseableUtils.decodeFromStream(o10.c_2.d, fm.b_2.m(JsonDocument.Companion.serializer()), inputStream);
		} catch (Throwable th) {
			try {
				// The stream is closed with the decoding failure attached before rethrowing; the
				// catch below turns an Exception into null, while an Error still propagates.
				CloseableUtils.closeFinally(inputStream, th);
				throw rethrow(th);
			} catch (Exception e) {
				return result;
			}
		}
		try {
			CloseableUtils.closeFinally(inputStream, null);
			result = decoded;
		} catch (Exception e) {
			// A failed close leaves the result empty.
		}
		return result;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
