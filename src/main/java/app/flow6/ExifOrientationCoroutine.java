package app.flow6;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the EXIF Orientation tag from an image URI, defaulting to 1.
 */
public final class ExifOrientationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Context $context;
	public final Uri $imageUri;

	public ExifOrientationCoroutine(Context context, Uri uri, Continuation continuation) {
		super(2, continuation);
		this.$context = context;
		this.$imageUri = uri;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new ExifOrientationCoroutine(this.$context, this.$imageUri, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((ExifOrientationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		try {
			CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(obj);
			InputStream inputStream = this.$context.getContentResolver().openInputStream(this.$imageUri);
			if (inputStream == null) {
				// A null stream from the resolver is treated like a missing tag.
				return new Integer(1);
			}
			// The default 1 is returned when the tag is absent.
			return new Integer(new ExifInterface(inputStream).getAttributeInt("Orientation", 1));
		} catch (Throwable thrown) {
			// Checked exceptions, such as those from opening the URI, pass through unchecked.
			throw rethrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
